/*
 * Action run from the tappable span in the forgot-password dialog. It dismisses the dialog stored
 * on the presenter, if any. It then finds the NavController of the authentication nav host in the
 * host activity and follows the action from the login destination to the reset-password
 * destination.
 */
package app.auth.login;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.dialog.BaseDialog;

import com.belriria.classroom.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordNavigator extends Lambda implements Function0 {
    public final LoginPresenter presenter;

    @Override
    public Object invoke() {
        BaseDialog dialog = presenter.dialog;
        if (dialog != null) {
            dialog.dialog.dismiss();
        }
        // Navigation.findNavController throws IllegalStateException when no NavController is
        // found, so this needs the host activity to contain the authenticationNavHostFragment
        // container.
        NavController navController = Navigation.findNavController(presenter.view.getHostActivity(),
                R.id.authenticationNavHostFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "Navigation.findNavContro\u2026nticationNavHostFragment)");
        androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginFragment_to_resetPasswordFragment);
        Intrinsics.checkExpressionValueIsNotNull(directions, "LoginFragmentDirections.\u2026ToResetPasswordFragment()");
        // navigate throws if the current destination does not know this action, so it must run
        // while the login destination is current.
        navController.navigate(directions);
        return Unit.INSTANCE;
    }

    public ResetPasswordNavigator(LoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
