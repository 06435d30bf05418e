package app.classroom.assignment.modify.launch;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.network.entities.Assignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda
        implements Function0 {
    public final ResultsPresenter presenter;

    @Override
    public Object invoke() {
        d0.b.k.j baseActivity = this.presenter.view.getActivity();
        if (!(baseActivity instanceof AssignmentActivity)) {
            baseActivity = null;
        }
        AssignmentActivity activity = (AssignmentActivity) baseActivity;
        if (activity != null) {
            Assignment assignment = activity.assignment;
            if (assignment != null) {
                String id = assignment.getId();
                if (id != null) {
                    this.presenter.viewModel.updateStats(id, new AssignmentRefreshObserver<>(this.presenter));
                }
            }
        }
        return Unit.a;
    }

    public RetryLoadAction(ResultsPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
