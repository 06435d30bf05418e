/*
 * Opens one student's view of the current assignment when clicked. The student is fixed when the
 * listener is built. The classroom and the assignment are taken from the host AssignmentActivity.
 * When the host has a lesson id, it is passed as separate extras. The screen is started for a
 * result with request code 205.
 */
package app.assignment.actions;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import com.belriria.classroom.model.wrapper.AssignmentWrapper;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Student;

public final class OpenStudentAssignmentClickListener implements View.OnClickListener {

    public final AssignmentPresenter owner;
    /**
     * This is the student whose assignment opens; it is set once in the constructor.
     */
    public final Student student;

    @Override
    public final void onClick(View view) {
        AssignmentWrapper assignmentWrapper;
        Intent intent = new Intent(this.owner.view.getActivity(), AssignmentStudentActivity.class);
        androidx.fragment.app.FragmentActivity baseActivity = this.owner.view.getActivity();
        AssignmentActivity assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        Classroom classroom = assignmentActivity != null ? assignmentActivity.classroom : null;
        baseActivity = this.owner.view.getActivity();
        assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        // Unlike OpenAllResultsClickListener, the assignment comes from the host activity and not
        // from the view model.
        Assignment assignment = assignmentActivity != null ? assignmentActivity.assignment : null;
        // The wrapper's bundle flag is always false and its lesson id is null; any lesson
        // information travels in the extras below.
        assignmentWrapper = new AssignmentWrapper(classroom, assignment, this.student, false, null);
        intent.putExtra("assignment", assignmentWrapper);
        baseActivity = this.owner.view.getActivity();
        assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        if (assignmentActivity != null) {
            String lessonId = assignmentActivity.lessonId;
            // The "isBundleLesson" and "lessonId" extras are added only when a lesson id exists,
            // so without one both are absent.
            if (lessonId != null) {
                intent.putExtra("isBundleLesson", true);
                intent.putExtra("lessonId", lessonId);
            }
        }

        // Request code 205 is the same code StudentSelectedHandler uses, so either launch path
        // returns to the host the same way.
        this.owner.view.getActivity().startActivityForResult(intent, 205);
    }

    public OpenStudentAssignmentClickListener(AssignmentPresenter owner, Student student) {
        this.owner = owner;
        this.student = student;
    }


}
