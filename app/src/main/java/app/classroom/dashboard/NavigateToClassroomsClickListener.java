/*
 * Click handler that opens the destination described by ProfileSettingsActionArgs. It passes the
 * current user from the presenter's view model, wrapped in a UserWrapper.
 */
package app.classroom.dashboard;

import android.view.View;

import androidx.navigation.NavController;

import app.classroom.list.ProfileSettingsActionArgs;
import com.belriria.classroom.R;
import com.belriria.classroom.model.wrapper.UserWrapper;

public final class NavigateToClassroomsClickListener implements View.OnClickListener {
    public final ClassroomListPresenter fragment;

    public NavigateToClassroomsClickListener(ClassroomListPresenter classroomListPresenter) {
        this.fragment = classroomListPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Navigation.findNavController throws IllegalStateException when the host activity has no
        // NavController on navHostFragment, so that host must exist before any click.
        NavController findNavController = androidx.navigation.Navigation.findNavController(this.fragment.view.getHostActivity(), R.id.navHostFragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findNavController, "Navigation.findNavContro\u2026(), R.id.navHostFragment)");
        // The user is read at click time, so the arguments carry whatever user the view model
        // holds at that moment.
        UserWrapper userWrapper = new UserWrapper(this.fragment.viewModel.getUser());
        ProfileSettingsActionArgs profileSettingsActionArgs = new ProfileSettingsActionArgs(userWrapper, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileSettingsActionArgs, "YourClassroomsFragmentDi\u2026      )\n                )");
        findNavController.navigate(profileSettingsActionArgs);
    }
}
