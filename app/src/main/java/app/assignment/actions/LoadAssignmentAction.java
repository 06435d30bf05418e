package app.assignment.actions;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.network.entities.Assignment;

public final class LoadAssignmentAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AssignmentPresenter presenter;

    public LoadAssignmentAction(AssignmentPresenter assignmentPresenter) {
        super(0);
        this.presenter = assignmentPresenter;
    }

    /**
     * Starts a load only when the host is an AssignmentActivity holding an assignment with a
     * non-null id. In every other case it returns without loading anything.
     */
    @Override
    public kotlin.Unit invoke() {
        String id;
        androidx.appcompat.app.AppCompatActivity hostActivity = this.presenter.getView().getHostActivity();
        AssignmentActivity assignmentActivity = hostActivity instanceof AssignmentActivity ? (AssignmentActivity) hostActivity : null;
        Assignment assignment = assignmentActivity != null ? assignmentActivity.assignment : null;
        if (assignment == null || (id = assignment.getId()) == null) {
            return kotlin.Unit.INSTANCE;
        }
        // Results go to a StatsUpdateObserver bound to the same presenter.
        this.presenter.getViewModel().updateAssignment(id, new StatsUpdateObserver<>(this.presenter));
        return kotlin.Unit.INSTANCE;
    }
}
