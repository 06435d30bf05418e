package app.pelmetro.view;

import app.viewstate.ViewStateContract;
import app.pelmetro.presenter.PelmeTroViewState;

/**
 * Receives PelmeTroViewState updates. It adds no members of its own.
 */
public interface LessonListCallback extends ViewStateContract<PelmeTroViewState> {

}
