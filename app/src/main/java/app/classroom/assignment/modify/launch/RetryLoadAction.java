/*
 * Click action for the refresh link shown after a failed update. It repeats the same request as a
 * pull-to-refresh: it reads the assignment id from the host AssignmentActivity and passes a new
 * AssignmentRefreshObserver to the view model, so a second failure shows the link again.
 */
package app.classroom.assignment.modify.launch;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.network.entities.Assignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda<Unit>
        implements Function0<Unit> {
    public final ResultsPresenter presenter;

    @Override
    public Unit invoke() {
        androidx.appcompat.app.AppCompatActivity baseActivity = this.presenter.view.getHostActivity();
        if (!(baseActivity instanceof AssignmentActivity)) {
            baseActivity = null;
        }
        AssignmentActivity activity = (AssignmentActivity) baseActivity;
        if (activity != null) {
            Assignment assignment = activity.assignment;
            if (assignment != null) {
                String id = assignment.getId();
                if (id != null) {
                    this.presenter.viewModel.updateAssignment(id, new AssignmentRefreshObserver<>(this.presenter));
                }
            }
        }
        // Returns Unit as a Kotlin zero-argument function must. Without a host assignment id it
        // does nothing.
        return Unit.INSTANCE;
    }

    public RetryLoadAction(ResultsPresenter presenter) {
        // Arity 0 matches Function0.
        super(0);
        this.presenter = presenter;
    }
}
