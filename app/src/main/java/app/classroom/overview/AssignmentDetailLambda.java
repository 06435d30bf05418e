/*
 * Opens the assignment screen for a tapped assignment. invoke wraps the Assignment and the host's
 * classroom in an AssignmentWrapper, then starts AssignmentActivity for result with request code
 * 202.
 */
package app.classroom.overview;

import android.content.Intent;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.model.wrapper.AssignmentWrapper;
import com.belriria.network.entities.Assignment;

public final class AssignmentDetailLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ClassroomOverviewPresenter presenter;

    public AssignmentDetailLambda(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(2);
        this.presenter = classroomOverviewPresenter;
    }

    @Override
    public Object invoke(Object value, Object text) {
        Assignment assignment = (Assignment) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignment, "assignment");
        Intent intent = new Intent(this.presenter.view.getHostActivity(), AssignmentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.presenter.view.getHostActivity();
        // The classroom is taken only from a ClassroomActivity host; any other host puts a null
        // classroom into the wrapper.
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        // Mask 28 sets bits 2 to 4, so the third, fourth and fifth constructor arguments take
        // their defaults instead of the values written here.
        intent.putExtra("assignment", new AssignmentWrapper(classroomActivity != null ? classroomActivity.classroom : null, assignment, null, false, null, 28, null));
        this.presenter.view.getHostActivity().startActivityForResult(intent, 202);
        return kotlin.Unit.INSTANCE;
    }
}
