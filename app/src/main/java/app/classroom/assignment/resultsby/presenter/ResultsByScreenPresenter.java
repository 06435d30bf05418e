/*
 * Presenter contract over ModifyAssignmentViewState that builds the assign-task button
 * configurations in three variants and reports whether assigning is enabled.
 */
package app.classroom.assignment.resultsby.presenter;

import app.classroom.assignment.generate.ModifyAssignmentViewState;
import app.dialog.button.ButtonBuilder;
import app.viewstate.ViewStateContract;

public interface ResultsByScreenPresenter
        extends ViewStateContract<ModifyAssignmentViewState> {

    ButtonBuilder createAssignTaskAction();

    ButtonBuilder createAssignTaskActionWithBackButton();

    ButtonBuilder createAssignTaskActionWithListener();

    void setGeneratedListOfPhraresItems();

    boolean isAssignEnabled();
}
