package app.classroom.invite.student;

import app.viewstate.ViewStateContract;
import app.classroom.invite.students.InviteStudentsViewState;

/**
 * Renders InviteStudentsViewState and adds nothing beyond ViewStateContract.
 */
public interface InviteStudentRenderer extends ViewStateContract<InviteStudentsViewState> {
}
