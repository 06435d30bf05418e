/*
 * Contract for a view-state presenter typed to AccountCreatedViewState. It adds no methods of its
 * own.
 */
package app.auth.createaccount.view;

import app.teacher.accountcreated.AccountCreatedViewState;
import app.viewstate.ViewStateContract;

public interface CreateAccountPresenterContract extends ViewStateContract<AccountCreatedViewState> {}
