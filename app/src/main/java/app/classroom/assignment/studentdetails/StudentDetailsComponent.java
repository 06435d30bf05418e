/*
 * Declares the view-state contract for the student details screen, typed to
 * AssignmentStudentViewState.
 */
package app.classroom.assignment.studentdetails;

import app.viewstate.ViewStateContract;
import assignment.student.state.AssignmentStudentViewState;

public interface StudentDetailsComponent extends ViewStateContract<AssignmentStudentViewState> {}
