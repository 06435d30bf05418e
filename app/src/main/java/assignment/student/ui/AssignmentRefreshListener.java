/*
 * Swipe-to-refresh handler that asks the server to update stats for the assignment on screen. It
 * reaches the host activity through the presenter's view and takes the assignment id from the
 * host's details. It then runs updateAssignmentStats on the IO scheduler and routes the Boolean
 * result to an AssignmentUpdatedConsumer on the main thread, wrapped so that null results and
 * errors both arrive as false.
 */
package assignment.student.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import assignment.student.state.AssignmentStudentViewModel;
import assignment.student.state.BooleanFallbackConsumer;
import assignment.student.state.NullSafeBooleanConsumer;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import com.belriria.network.entities.StudentAssignmentDetails;

public final class AssignmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AssignmentPresenter presenter;

    public AssignmentRefreshListener(AssignmentPresenter assignmentPresenter) {
        this.presenter = assignmentPresenter;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        AssignmentPresenter presenter = this.presenter;
        androidx.appcompat.app.AppCompatActivity hostActivity = presenter.view.getHostActivity();
        // A host that is not an AssignmentStudentActivity becomes null, and the refresh then does
        // nothing.
        AssignmentStudentActivity assignmentStudentActivity = (AssignmentStudentActivity) (!(hostActivity instanceof AssignmentStudentActivity) ? null : hostActivity);
        if (assignmentStudentActivity != null) {
            StudentAssignmentDetails details = assignmentStudentActivity.getStudentAssignmentDetails();
            if (details != null) {
                String id = details.getId();
                // With no details or no id, nothing is requested, so the refreshing indicator is
                // not reset on this path.
                if (id != null) {
                    AssignmentStudentViewModel viewModel = presenter.viewModel;
                    AssignmentUpdatedConsumer updatedConsumer = new AssignmentUpdatedConsumer<>(presenter);
                    io.reactivex.disposables.Disposable disposable = viewModel.assignmentController.updateAssignmentStats(kotlin.collections.CollectionsKt.listOf(id))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new NullSafeBooleanConsumer<>(updatedConsumer), new BooleanFallbackConsumer<>(updatedConsumer));
                    // The subscription joins the view model's disposables, which ties it to the
                    // view model rather than to this listener.
                    viewModel.addDisposable(disposable);
                }
            }
        }
    }
}
