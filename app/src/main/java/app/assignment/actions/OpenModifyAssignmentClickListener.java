/*
 * Opens the assignment editor in EDIT mode for the assignment held by the presenter's view model.
 * It packs the assignment, the classroom, a bundle flag and the lesson id into a
 * ModifyAssignmentWrapper. The editor is started for a result with request code 200.
 */
package app.assignment.actions;

import android.content.Intent;
import android.view.View;

import app.classroom.assignment.generate.ModifyAssignmentMode;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;

public final class OpenModifyAssignmentClickListener implements View.OnClickListener {

    public final AssignmentPresenter owner;
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.view.getActivity(), ModifyAssignmentParentActivity.class);
        Assignment assignment = owner.viewModel.getAssignment();
        androidx.fragment.app.FragmentActivity baseActivity = owner.view.getActivity();
        AssignmentActivity assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        // The classroom and lesson id are null when the host is not an AssignmentActivity.
        Classroom classroom = assignmentActivity != null ? assignmentActivity.classroom : null;
        // This listener always opens the editor in EDIT mode.
        ModifyAssignmentMode assignmentMode = ModifyAssignmentMode.EDIT;
        Assignment currentAssignment = owner.viewModel.getAssignment();
        Integer type;
        if (currentAssignment != null) {
            type = currentAssignment.getType();
        } else {
            type = null;
        }
        int bundleType = AssignmentType.BUNDLE.getValue();
        // The flag is true only when the assignment exists and its non-null type equals the BUNDLE
        // value; otherwise it is false.
        boolean isBundle = type != null && type.intValue() == bundleType;
        baseActivity = owner.view.getActivity();
        assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        String lessonId = assignmentActivity != null ? assignmentActivity.lessonId : null;
        // Three slots are passed as null and the last two flags as false.
        ModifyAssignmentWrapper assignmentWrapper = new ModifyAssignmentWrapper(assignment, classroom, assignmentMode, null, null, null, isBundle, lessonId, false, false);
        intent.putExtra("modifyAssignmentWrapper", assignmentWrapper);
        // Request code 200 marks this return in the host's result handling, apart from 205 and
        // 206.
        owner.view.getActivity().startActivityForResult(intent, 200);
    }

    public OpenModifyAssignmentClickListener(AssignmentPresenter owner) {
        this.owner = owner;
    }
}
