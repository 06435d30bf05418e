package app.changepassword.view;

import app.auth.createaccount.CreateAccountViewState;
import app.viewstate.ViewStateContract;

/**
 * The create-account presenter (CreateAccountPresenterImpl), as CreateAccountFragment injects it.
 */
public interface PasswordContract extends ViewStateContract<CreateAccountViewState> {
}
