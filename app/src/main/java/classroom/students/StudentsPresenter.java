/*
 * Presenter contract for the student list, adding nothing to ViewStateContract over
 * ClassroomStudentsViewState.
 */
package classroom.students;

import app.viewstate.ViewStateContract;
import app.classroom.students.list.ClassroomStudentsViewState;

public interface StudentsPresenter extends ViewStateContract<ClassroomStudentsViewState> {
}
