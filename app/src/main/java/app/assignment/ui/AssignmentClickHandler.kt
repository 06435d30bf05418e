/*
 * Opens the detail screen for a tapped assignment, choosing the target activity by the type of the
 * host activity. The clicked object is cast to Assignment. A ClassroomActivity host leads to
 * AssignmentActivity with that activity's classroom, and a StudentActivity host leads to
 * AssignmentStudentActivity with the classroom from its intent. The intent carries an
 * AssignmentWrapper under the "assignment" extra, and the screen starts for result with request
 * code 202.
 */
package app.assignment.ui

import android.content.Intent

import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.classroom.classrooms.AssignmentStudentActivity
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.classrooms.StudentActivity
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Classroom

class AssignmentClickHandler(private val presenter: AssignmentListPresenter) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        // Any object that is not an Assignment makes this cast throw ClassCastException.
        val assignment = obj as Assignment
        var intent: Intent?
        val classroom: Classroom?
        when (presenter.view.getHostActivity()) {
            is ClassroomActivity -> {
                intent = Intent(presenter.view.getHostActivity(), AssignmentActivity::class.java)
                classroom = (presenter.view.getHostActivity() as ClassroomActivity).classroom
            }
            is StudentActivity -> {
                intent = Intent(presenter.view.getHostActivity(), AssignmentStudentActivity::class.java)
                classroom = (presenter.view.getHostActivity() as StudentActivity).getIntentClassroom()
            }
            else -> {
                classroom = null
                intent = null
            }
        }
        // The wrapper's student is set only for a StudentActivity host; for a ClassroomActivity
        // host it is null.
        intent?.apply {
            putExtra(
                    "assignment",
                    AssignmentWrapper(
                            classroom,
                            assignment,
                            (presenter.view.getHostActivity() as? StudentActivity)?.getIntentClassroomStudent()?.student
                    )
            )
        }
        presenter.view.getHostActivity().startActivityForResult(intent, 202)
    }

}
