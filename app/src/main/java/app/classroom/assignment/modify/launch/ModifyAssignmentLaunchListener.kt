/*
 * Opens the modify-assignment screen from a results view. The host's result type selects the mode
 * and, for grammar, preselected topic names. The host activity supplies assignment, classroom,
 * student and lesson id, and must be an AssignmentStudentActivity or AssignmentActivity, or an
 * IllegalArgumentException is thrown before anything launches. All values go into one
 * ModifyAssignmentWrapper extra, and the activity starts for a result with request code 200.
 */
package app.classroom.assignment.modify.launch

import android.content.Intent
import android.view.View
import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.classroom.classrooms.AssignmentStudentActivity
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity
import com.belriria.classroom.model.ResultType
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper
import com.belriria.network.entities.ClassroomStudent
import java.util.ArrayList

class ModifyAssignmentLaunchListener(private val host: ResultsPresenter) : View.OnClickListener {

    override fun onClick(v: View?) {
        val mode: ModifyAssignmentMode
        val topics: ArrayList<String>?
        when (host.resultType) {
            ResultType.VOCABULARY -> {
                mode = ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS
                topics = null
            }
            ResultType.GRAMMAR -> {
                mode = ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING
                // One topic per result, with null names turned into empty strings, e.g. names
                // ["Past", null] give ["Past", ""].
                topics = ArrayList(host.adapter.results.map {
                    it.name ?: ""
                })
            }
            else -> {
                // Any other result type opens the basic mode with no preselected topics.
                mode = ModifyAssignmentMode.NEW_BASIC
                topics = null
            }
        }

        val intent = Intent(host.view.getHostActivity(), ModifyAssignmentParentActivity::class.java)

        // For a student activity the details may be null, so the assignment passed on may be null.
        val assignment = when (host.view.getHostActivity()) {
            is AssignmentStudentActivity -> {
                (host.view.getHostActivity() as AssignmentStudentActivity).getStudentAssignmentDetails()?.mapToAssignment()
            }
            is AssignmentActivity -> {
                (host.view.getHostActivity() as AssignmentActivity).assignment
            }
            else -> {
                throw IllegalArgumentException("Activity must be AssignmentStudentActivity or AssignmentActivity")
            }
        }

        // The assignment step above has already thrown for any other activity, so the null case
        // does not reach the wrapper.
        val classroom = when (host.view.getHostActivity()) {
            is AssignmentActivity -> {
                (host.view.getHostActivity() as AssignmentActivity).classroom
            }
            is AssignmentStudentActivity -> {
                (host.view.getHostActivity() as AssignmentStudentActivity).classroom
            }
            else -> {
                null
            }
        }

        val classroomStudent = when (host.view.getHostActivity()) {
            is AssignmentStudentActivity? -> {
                (host.view.getHostActivity() as? AssignmentStudentActivity)?.let {
                    it.student?.let {
                        ClassroomStudent(
                            student = it
                        )
                    }
                }
            }
            else -> {
                null
            }
        }

        // Student mode for the wrapper is derived only from the activity type, separately from the
        // host's studentMode passed below.
        val isStudent = when (host.view.getHostActivity()) {
            is AssignmentStudentActivity -> {
                true
            }
            else -> {
                false
            }
        }

        val lessonId = when (host.view.getHostActivity()) {
            is AssignmentActivity -> {
                (host.view.getHostActivity() as AssignmentActivity).lessonId
            }
            is AssignmentStudentActivity -> {
                (host.view.getHostActivity() as AssignmentStudentActivity).lessonId
            }
            else -> {
                throw IllegalArgumentException("Activity must be AssignmentStudentActivity or AssignmentActivity")
            }
        }

        intent.putExtra(
            "modifyAssignmentWrapper",
            ModifyAssignmentWrapper(
                assignment,
                classroom,
                mode,
                topicsPreselectedSet = topics,
                student = classroomStudent,
                lessonId = lessonId,
                isStudent = isStudent,
                studentMode = host.studentMode
            )
        )

        // The result comes back to the host activity's onActivityResult with request code 200.
        host.view.getHostActivity()
            .startActivityForResult(
                intent,
                200
            )
    }

}
