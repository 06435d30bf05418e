/*
 * Applies a successful registration to the screen after RegistrationSuccessHandler posts it with
 * runOnUiThread. Each step reaches the view through handler.presenter, so the runnable holds only
 * the user and the handler that created it.
 */
package app.auth.createaccount;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.changepassword.view.ChangePasswordView;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.entities.User;

/**
 * Runs on the UI thread. It stores the user on the presenter, marks all three fields as correct
 * and clears loading. Navigation to the account-created screen comes last, after every view
 * update.
 */
public final class ShowRegistrationSuccessRunnable implements Runnable {
    /**
     * The user from the registration response. RegistrationSuccessHandler only builds this
     * runnable when the user is non-null.
     */
    public final User user;
    public final RegistrationSuccessHandler handler;

    @Override
    public final void run() {
        // The user is stored before any view change, so the presenter already holds it by the time
        // navigation runs.
        handler.presenter.setCurrentUser(user);
        ChangePasswordView emailView = handler.presenter.view;
        emailView.setNewPasswordStatus(InputStatus.CORRECT, emailView.getHostActivity().getResources().getString(R.string.looks_good));
        ChangePasswordView passwordView = handler.presenter.view;
        passwordView.setOldPasswordStatus(InputStatus.CORRECT, passwordView.getHostActivity().getResources().getString(R.string.looks_good));
        ChangePasswordView nameView = handler.presenter.view;
        nameView.setConfirmStatus(InputStatus.CORRECT, nameView.getHostActivity().getResources().getString(R.string.looks_good));
        // Undoes the setButtonEnabled(true) made on submit. Nothing in run catches exceptions, so
        // a view call that throws ends the run before the navigation below.
        handler.presenter.view.setButtonEnabled(false);
        NavController controller = androidx.navigation.Navigation.findNavController(handler.presenter.view.getHostActivity(), R.id.authenticationNavHostFragment);
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_createAccountFragment_to_accountCreatedFragment);
        controller.navigate(directions);
    }

    public ShowRegistrationSuccessRunnable(User user, RegistrationSuccessHandler handler) {
        this.user = user;
        this.handler = handler;
    }
}
