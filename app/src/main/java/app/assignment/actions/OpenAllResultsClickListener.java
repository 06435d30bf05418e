/*
 * Opens the all-results screen for the current assignment when clicked. It packs the classroom,
 * the assignment, a bundle flag and the lesson id into an AssignmentWrapper. The screen is started
 * for a result with request code 206.
 */
package app.assignment.actions;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.AllResultParentActivity;
import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.model.wrapper.AssignmentWrapper;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;

public final class OpenAllResultsClickListener implements View.OnClickListener  {

    public final AssignmentPresenter owner;
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.view.getActivity(), AllResultParentActivity.class);
        // The assignment comes from the view model, while the classroom and lesson id come from
        // the host activity.
        Assignment assignment = owner.viewModel.getAssignment();
        androidx.fragment.app.FragmentActivity baseActivity = owner.view.getActivity();
        AssignmentActivity assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        // The classroom is null when the host is not an AssignmentActivity.
        Classroom classroom = assignmentActivity != null ? assignmentActivity.classroom : null;
        Assignment currentAssignment = owner.viewModel.getAssignment();
        Integer type;
        if (currentAssignment != null) {
            type = currentAssignment.getType();
        } else {
            type = null;
        }
        int bundleType = AssignmentType.BUNDLE.getValue();
        // The flag is true only when the assignment exists, its type is non-null and that type
        // equals the BUNDLE value; a missing assignment or type gives false.
        boolean isBundle = type != null && type.intValue() == bundleType;
        baseActivity = owner.view.getActivity();
        assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity) baseActivity : null;
        String lessonId = assignmentActivity != null ? assignmentActivity.lessonId : null;
        // The third slot, which OpenStudentAssignmentClickListener fills with a student, stays
        // null here because this screen covers all students.
        AssignmentWrapper assignmentWrapper = new AssignmentWrapper(classroom, assignment, null, isBundle, lessonId);
        intent.putExtra("assignment", assignmentWrapper);
        // Request code 206 lets the host's result handling tell this return apart from 200 and
        // 205, which the sibling listeners use.
        owner.view.getActivity().startActivityForResult(intent, 206);
    }

    public OpenAllResultsClickListener(AssignmentPresenter owner) {
        this.owner = owner;
    }
}
