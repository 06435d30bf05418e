package assignment.student.ui

import app.classroom.actions.StudentAssignmentConsumer
import com.belriria.classroom.classrooms.AssignmentStudentActivity
import io.reactivex.functions.Consumer

/**
 * Reloads the student's assignment. It does nothing unless both the assignment id and the student
 * id are present.
 */
class AssignmentReloader(val assignmentUpdatedConsumer: AssignmentUpdatedConsumer<*>) : Runnable {

    override fun run() {

        (assignmentUpdatedConsumer.presenter.view.getHostActivity() as? AssignmentStudentActivity)?.getAssignmentDetails()?.id?.let { assignmentId ->
            (assignmentUpdatedConsumer.presenter.view.getHostActivity() as? AssignmentStudentActivity)?.student?.id?.let { studentId ->
                val loadConsumer = StudentAssignmentConsumer<Any>(assignmentUpdatedConsumer.presenter.view.getHostActivity() as AssignmentStudentActivity)
                assignmentUpdatedConsumer.presenter.viewModel.loadStudentAssignment(
                        assignmentId,
                        studentId, Consumer { loaded -> loadConsumer.accept(loaded) }, true)
            }
        }

    }
}
