/*
 * Handles a pull-to-refresh on the assignment screen by asking the presenter's view model to
 * update the assignment held by the host activity. The outcome goes to a StatsUpdateObserver bound
 * to the same presenter. If the host is not an AssignmentActivity, or it has no assignment or no
 * id, no update is requested.
 */
package app.assignment.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.network.entities.Assignment;

public final class AssignmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AssignmentPresenter owner;
    @Override
    public final void onRefresh() {
        AssignmentPresenter assignmentPresenter = this.owner;
        androidx.appcompat.app.AppCompatActivity baseActivity = assignmentPresenter.view.getHostActivity();
        AssignmentActivity assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        if (assignmentActivity != null) {
            Assignment assignment = assignmentActivity.assignment;
            if (assignment != null) {
                String id = assignment.getId();
                if (id != null) {
                    // A new observer is made for each refresh, so each callback acts on this
                    // listener's presenter and its view.
                    assignmentPresenter.viewModel.updateAssignment(id, new StatsUpdateObserver<>(assignmentPresenter));
                }
            }
        }

    }

    public AssignmentRefreshListener(AssignmentPresenter assignmentPresenter) {
        this.owner = assignmentPresenter;
    }
}
