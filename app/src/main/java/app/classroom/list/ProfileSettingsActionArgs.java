/*
 * Navigation directions for the action from the your-classrooms screen to profile settings,
 * carrying one UserWrapper under the key "wrapper". The constructor rejects a null wrapper and
 * stores it in the arguments map. getArguments copies it into a Bundle as Parcelable or
 * Serializable, depending on what UserWrapper implements. Equality and hashing go by the wrapper.
 */
package app.classroom.list;

import android.os.Bundle;
import android.os.Parcelable;

import com.belriria.classroom.R;
import com.belriria.classroom.model.wrapper.UserWrapper;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileSettingsActionArgs implements NavDirections {
	public final HashMap arguments;

	public ProfileSettingsActionArgs(UserWrapper wrapper, ClassroomDetailParams classroomDetailParams) {
		this.arguments = new HashMap();
		// A null wrapper fails here with IllegalArgumentException instead of reaching the Bundle.
		if (wrapper == null) {
			throw new IllegalArgumentException("Argument \"wrapper\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("wrapper", wrapper);
		}
	}

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("wrapper")) {
			UserWrapper wrapper = (UserWrapper)this.arguments.get("wrapper");
			// The check is on the UserWrapper class, not the instance; a null value also takes the
			// Parcelable path, where Parcelable.class.cast(null) yields null.
			if (Parcelable.class.isAssignableFrom(UserWrapper.class) || wrapper == null) {
				bundle.putParcelable("wrapper", (Parcelable)Parcelable.class.cast(wrapper));
			} else {
				// If UserWrapper is neither Parcelable nor Serializable, the Bundle cannot hold
				// it, so asking for the arguments throws.
				if (!Serializable.class.isAssignableFrom(UserWrapper.class)) {
					throw new UnsupportedOperationException(UserWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}

				bundle.putSerializable("wrapper", (Serializable)Serializable.class.cast(wrapper));
			}
		}
		return bundle;
	}

	@Override
	public int getActionId() {
        return R.id.action_yourClassroomsFragment_to_profileSettingsFragment;
	}

	@SuppressWarnings("unchecked")
	public UserWrapper getWrapper() {
		return (UserWrapper)this.arguments.get("wrapper");
	}

	@SuppressWarnings("rawtypes")
	@Override
    public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else {
			if (object != null && ProfileSettingsActionArgs.class == object.getClass()) {
				ProfileSettingsActionArgs that = (ProfileSettingsActionArgs)object;
				// Instances differ if only one holds the key; otherwise the wrappers must be equal
				// or both null.
				if (this.arguments.containsKey("wrapper") != that.arguments.containsKey("wrapper")) {
					return false;
				} else {
					if (this.getWrapper() != null) {
						if (!this.getWrapper().equals(that.getWrapper())) {
							return false;
						}
					} else if (that.getWrapper() != null) {
						return false;
					}
                    return true;
				}
			} else {
				return false;
			}
		}
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (this.getWrapper() != null ? this.getWrapper().hashCode() : 0);
        // The action id is the same constant for every instance, so adding it keeps hashCode
        // consistent with equals, which ignores it.
        result = 31 * result + this.getActionId();
		return result;
	}

	@Override
	public String toString() {
		return "ActionYourClassroomsFragmentToProfileSettingsFragment(actionId=" + this.getActionId() + "){wrapper=" + this.getWrapper() + "}";
	}
}
