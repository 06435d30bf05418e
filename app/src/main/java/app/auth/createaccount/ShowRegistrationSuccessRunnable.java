package app.auth.createaccount;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.platform.client.auth.signup.contract.CreateAccountView;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.entities.User;

/**
 * Runs on the UI thread. It stores the user on the presenter, marks all three fields as correct
 * and clears loading. Navigation to the account-created screen comes last, after every view
 * update.
 */
public final class ShowRegistrationSuccessRunnable implements Runnable {
    public final User user;
    public final RegistrationSuccessHandler handler;

    @Override
    public final void run() {
        handler.presenter.setCurrentUser(user);
        CreateAccountView emailView = handler.presenter.view;
        emailView.setEmailStatus(InputStatus.CORRECT, emailView.getHostActivity().getResources().getString(R.string.looks_good));
        CreateAccountView passwordView = handler.presenter.view;
        passwordView.setPasswordStatus(InputStatus.CORRECT, passwordView.getHostActivity().getResources().getString(R.string.looks_good));
        CreateAccountView nameView = handler.presenter.view;
        nameView.setNameStatus(InputStatus.CORRECT, nameView.getHostActivity().getResources().getString(R.string.looks_good));
        handler.presenter.view.setLoading(false);
        NavController controller = c0.a.b.b.a.z(handler.presenter.view.getHostActivity(), R.id.authenticationNavHostFragment);
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_createAccountFragment_to_accountCreatedFragment);
        e.h.a.d.e.r.g.n0(controller, directions, null, 2);
    }

    public ShowRegistrationSuccessRunnable(User user, RegistrationSuccessHandler handler) {
        this.user = user;
        this.handler = handler;
    }
}
