package assignment.student.ui;

import assignment.student.state.AssignmentStudentViewModel;
import assignment.student.state.BooleanFallbackConsumer;
import assignment.student.state.NullSafeBooleanConsumer;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import com.belriria.network.entities.StudentAssignmentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs from the clickable "refresh" span and repeats the pull-to-refresh update.
 */
public final class RefreshStatsAction extends Lambda<Unit> implements Function0<Unit> {
    public final AssignmentPresenter fragment;

    public RefreshStatsAction(AssignmentPresenter assignmentPresenter) {
        super(0);
        this.fragment = assignmentPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        androidx.appcompat.app.AppCompatActivity hostActivity = this.fragment.getView().getHostActivity();
        AssignmentStudentActivity assignmentStudentActivity = (AssignmentStudentActivity) (!(hostActivity instanceof AssignmentStudentActivity) ? null : hostActivity);
        // No request is made when the host is not an AssignmentStudentActivity, or the details or
        // id are missing.
        if (assignmentStudentActivity != null) {
            StudentAssignmentDetails details = assignmentStudentActivity.getStudentAssignmentDetails();
            if (details != null) {
                String id = details.getId();
                if (id != null) {
                    AssignmentPresenter assignmentPresenter = this.fragment;
                    AssignmentStudentViewModel viewModel = assignmentPresenter.getViewModel();
                    AssignmentUpdatedConsumer updatedConsumer = new AssignmentUpdatedConsumer<>(assignmentPresenter);
                    // A null result and an error both reach the consumer as false.
                    io.reactivex.disposables.Disposable disposable = viewModel.assignmentController.updateAssignmentStats(kotlin.collections.CollectionsKt.listOf(id))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new NullSafeBooleanConsumer<>(updatedConsumer), new BooleanFallbackConsumer<>(updatedConsumer));
                    viewModel.addDisposable(disposable);
                }
            }
        }
        // Returns Unit whether or not a request was made.
        return Unit.INSTANCE;
    }
}
