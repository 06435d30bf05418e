package assignment.student.ui

import app.classroom.actions.StudentAssignmentConsumer
import com.belriria.classroom.classrooms.AssignmentStudentActivity

/**
 * Reloads the student's assignment. It does nothing unless both the assignment id and the student
 * id are present.
 */
class AssignmentReloader(val assignmentUpdatedConsumer: AssignmentUpdatedConsumer<*>) : Runnable {

    override fun run() {

        (assignmentUpdatedConsumer.presenter.view.getHostActivity() as? AssignmentStudentActivity)?.getAssignmentDetails()?.id?.let { assignmentId ->
            (assignmentUpdatedConsumer.presenter.view.getHostActivity() as? AssignmentStudentActivity)?.student?.id?.let { studentId ->
                assignmentUpdatedConsumer.presenter.viewModel.loadStudentAssignment(
                        assignmentId,
                        studentId, StudentAssignmentConsumer<Any>(assignmentUpdatedConsumer.presenter.view.getHostActivity() as AssignmentStudentActivity), true)
            }
        }

    }
}
