/*
 * Tap action for the log-in link. It finds the NavController of the authentication nav host in the
 * presenter's host activity and follows the action from the create-account fragment to the login
 * fragment.
 */
package app.auth.createaccount;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.belriria.classroom.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToLoginAction extends Lambda implements Function0 {
    public final CreateAccountPresenterImpl presenter;

    @Override
    public Object invoke() {
        // findNavController throws if the host activity has no nav host with this id, so the
        // action only works while that layout is shown.
        NavController controller = androidx.navigation.Navigation.findNavController(presenter.view.getHostActivity(), R.id.authenticationNavHostFragment);
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_createAccountFragment_to_loginFragment);
        controller.navigate(directions);
        return Unit.INSTANCE;
    }

    public NavigateToLoginAction(CreateAccountPresenterImpl presenter) {
        super(0);
        this.presenter = presenter;
    }
}
