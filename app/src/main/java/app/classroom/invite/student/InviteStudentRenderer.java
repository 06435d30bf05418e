package app.classroom.invite.student;

import app.viewstate.ViewStateContract;
import app.main.classroom.screens.invite.students.model.InviteStudentViewState;

/**
 * Renders InviteStudentViewState and adds nothing beyond ViewStateContract.
 */
public interface InviteStudentRenderer extends ViewStateContract<InviteStudentViewState> {
}
