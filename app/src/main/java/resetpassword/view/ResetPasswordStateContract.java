/*
 * Specialises the view-state contract for ResetPasswordViewState.
 */
package resetpassword.view;

import app.viewstate.ViewStateContract;
import resetpassword.presenter.ResetPasswordViewState;

public interface ResetPasswordStateContract extends ViewStateContract<ResetPasswordViewState> {}
