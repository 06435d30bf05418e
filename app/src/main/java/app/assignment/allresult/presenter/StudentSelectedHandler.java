/*
 * Runs when a student is picked on the all-results screen and opens that student's assignment
 * screen. It reads the classroom and the assignment from the AssignmentWrapper of the host
 * AllResultParentActivity. If that host or its wrapper is missing, it passes null for both
 * instead. The screen is started for a result with request code 205.
 */
package app.assignment.allresult.presenter;

import android.content.Intent;

import com.belriria.classroom.classrooms.AllResultParentActivity;
import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import com.belriria.classroom.model.wrapper.AssignmentWrapper;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Student;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StudentSelectedHandler extends Lambda implements Function1 {
    public final AssignmentAllResultPresenter presenter;

    @Override
    public Object invoke(Object object) {
        // The argument must be a Student, because it is cast with no check.
        Student student = (Student) object;
        Intent intent = new Intent(this.presenter.view.getActivity(), AssignmentStudentActivity.class);
        androidx.appcompat.app.AppCompatActivity baseActivity = this.presenter.view.getHostActivity();
        Assignment assignment = null;
        AllResultParentActivity allResultParentActivity = baseActivity instanceof AllResultParentActivity ? (AllResultParentActivity) baseActivity : null;
        AssignmentWrapper assignmentWrapper;
        Classroom currentClassroom;
        // The classroom is null when the host is not an AllResultParentActivity or has no wrapper.
        if (allResultParentActivity != null && (assignmentWrapper = allResultParentActivity.getAssignmentWrapper()) != null) {
            currentClassroom = assignmentWrapper.getCurrentClassroom();
        } else {
            currentClassroom = null;
        }
        // The host is looked up a second time to read the assignment, with the same null fallbacks
        // as the classroom.
        androidx.appcompat.app.AppCompatActivity baseActivity2 = this.presenter.view.getHostActivity();
        AllResultParentActivity allResultParentActivity2 = baseActivity2 instanceof AllResultParentActivity ? (AllResultParentActivity) baseActivity2 : null;
        if (allResultParentActivity2 != null) {
            AssignmentWrapper assignmentWrapper2 = allResultParentActivity2.getAssignmentWrapper();
            if (assignmentWrapper2 != null) {
                assignment = assignmentWrapper2.getAssignment();
            }
        }
        // The bundle flag is false and the lesson id is null, and no lesson extras are added,
        // unlike OpenStudentAssignmentClickListener.
        intent.putExtra("assignment", new AssignmentWrapper(currentClassroom, assignment, student, false, null));
        this.presenter.view.getActivity().startActivityForResult(intent, 205);
        // Unit is returned to meet the Function1 contract, since the result of the selection is
        // not used.
        return Unit.INSTANCE;
    }

    public StudentSelectedHandler(AssignmentAllResultPresenter presenter) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.presenter = presenter;
    }
}
