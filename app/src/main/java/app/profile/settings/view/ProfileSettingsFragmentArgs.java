/*
 * Holds the profile settings fragment's navigation arguments in a map under the key "wrapper".
 * Instances are filled only by fromBundle and read back through getWrapper. fromBundle requires a
 * non-null UserWrapper and throws otherwise. equals, hashCode and toString all derive from that
 * one entry.
 */
package app.profile.settings.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.belriria.classroom.model.wrapper.UserWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileSettingsFragmentArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException when the key is missing or maps to null. Throws
     * UnsupportedOperationException when UserWrapper is neither Parcelable nor Serializable. No
     * partly filled instance is returned.
     */
    public static ProfileSettingsFragmentArgs fromBundle(Bundle bundle) {
        ProfileSettingsFragmentArgs settingsFragmentArgs = new ProfileSettingsFragmentArgs();
        // The class loader is set before reading so the stored UserWrapper can be unmarshalled
        // with the app's classes.
        bundle.setClassLoader(ProfileSettingsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("wrapper")) {
            throw new IllegalArgumentException("Required argument \"wrapper\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(UserWrapper.class) || Serializable.class.isAssignableFrom(UserWrapper.class)) {
            // A value of another type under "wrapper" fails here with ClassCastException.
            UserWrapper wrapper = (UserWrapper) bundle.get("wrapper");
            if (wrapper != null) {
                settingsFragmentArgs.arguments.put("wrapper", wrapper);
                return settingsFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"wrapper\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(UserWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public UserWrapper getWrapper() {
        return (UserWrapper) this.arguments.get("wrapper");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ProfileSettingsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ProfileSettingsFragmentArgs settingsFragmentArgs = (ProfileSettingsFragmentArgs) obj;
        // Key presence is compared first, so an instance made with new (empty map) never equals
        // one from fromBundle.
        if (this.arguments.containsKey("wrapper") != settingsFragmentArgs.arguments.containsKey("wrapper")) {
            return false;
        }
        return getWrapper() == null ? settingsFragmentArgs.getWrapper() == null : getWrapper().equals(settingsFragmentArgs.getWrapper());
    }

    @Override
    public int hashCode() {
        // With a null wrapper the result is 31; otherwise it is 31 plus the wrapper's hash,
        // wrapping on int overflow.
        return 31 + (getWrapper() != null ? getWrapper().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileSettingsFragmentArgs{");
        sb.append("wrapper=");
        sb.append(getWrapper());
        sb.append("}");
        return sb.toString();
    }
}
