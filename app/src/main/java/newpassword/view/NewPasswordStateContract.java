/*
 * Specialises the view-state contract for NewPasswordViewState.
 */
package newpassword.view;

import app.auth.resetpassword.ui.NewPasswordViewState;
import app.viewstate.ViewStateContract;

public interface NewPasswordStateContract extends ViewStateContract<NewPasswordViewState> {}
