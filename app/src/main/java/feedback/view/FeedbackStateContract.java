/*
 * Specialises the view-state contract for the feedback screen, parameterised with LoginViewState.
 */
package feedback.view;

import app.auth.login.LoginViewState;
import app.viewstate.ViewStateContract;

public interface FeedbackStateContract extends ViewStateContract<LoginViewState> {}
