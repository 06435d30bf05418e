/*
 * Starts an assignment update when the user pulls the results list to refresh. It reads the
 * assignment id from the host AssignmentActivity and asks the presenter's view model to update it.
 * A new AssignmentRefreshObserver handles the success or failure of each request.
 */
package app.classroom.assignment.modify.launch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.network.entities.Assignment;

public final class ResultsRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {
    public final ResultsPresenter presenter;

    public final void onRefresh() {
        ResultsPresenter presenter = this.presenter;
        androidx.appcompat.app.AppCompatActivity baseActivity = presenter.view.getHostActivity();
        if (!(baseActivity instanceof AssignmentActivity)) {
            baseActivity = null;
        }
        AssignmentActivity activity = (AssignmentActivity) baseActivity;
        // If the host is not an AssignmentActivity, or it has no assignment or no id, no request
        // is made.
        if (activity != null) {
            Assignment assignment = activity.assignment;
            if (assignment != null) {
                String id = assignment.getId();
                if (id != null) {
                    presenter.viewModel.updateAssignment(id, new AssignmentRefreshObserver<>(presenter));
                }
            }
        }
    }

    public ResultsRefreshListener(ResultsPresenter presenter) {
        this.presenter = presenter;
    }
}
