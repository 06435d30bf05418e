/*
 * Reloads the student assignment through the fragment's view model, using the host activity's
 * assignment id and student id and a StudentAssignmentConsumer. It does nothing unless the host is
 * an AssignmentStudentActivity whose assignment and student both have ids.
 */
package assignment.student.ui

import app.classroom.actions.StudentAssignmentConsumer
import com.belriria.classroom.classrooms.AssignmentStudentActivity

class AssignmentReloader(val assignmentUpdatedConsumer: AssignmentUpdatedConsumer<*>) : Runnable {

    override fun run() {

        (assignmentUpdatedConsumer.fragment.view.getActivity() as? AssignmentStudentActivity)?.getAssignmentDetails()?.id?.let { assignmentId ->
            (assignmentUpdatedConsumer.fragment.view.getActivity() as? AssignmentStudentActivity)?.student?.id?.let { studentId ->
                assignmentUpdatedConsumer.fragment.viewModel.loadStudentAssignment(
                        assignmentId,
                        studentId, StudentAssignmentConsumer<Any>(assignmentUpdatedConsumer.fragment.view.getActivity() as AssignmentStudentActivity), true)
            }
        }

    }
}
