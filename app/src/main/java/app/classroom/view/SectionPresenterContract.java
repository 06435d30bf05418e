/*
 * Binds a section presenter contract to authentication view state.
 */
package app.classroom.view;

import app.onboarding.landing.AuthenticationViewState;

import app.viewstate.ViewStateContract;

public interface SectionPresenterContract extends ViewStateContract<AuthenticationViewState> {

}
