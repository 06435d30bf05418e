/*
 * A zero-argument function that, when invoked, asks the presenter's view model to update stats for
 * the given assignment ids. The work runs on the RxJava io scheduler, the result comes back on the
 * Android main thread, and one refresh consumer tied to the presenter handles both outcomes.
 */
package app.classroom.overview;

import java.util.List;

public final class UpdateAssignmentsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClassroomOverviewPresenter presenter;
    public final List assignmentIdList;

    @Override
    public Object invoke() {
        ClassroomOverviewViewModel viewModel = presenter.viewModel;
        AssignmentSectionRefreshConsumer updatedConsumer = new AssignmentSectionRefreshConsumer<>(presenter);
        // The same refresh consumer is wrapped once for the success path and once for the error
        // path.
        io.reactivex.disposables.Disposable disposable = viewModel.assignmentController.updateAssignmentStats(assignmentIdList).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NullSafeBooleanConsumer<>(updatedConsumer), new FalseOnErrorConsumer<>(updatedConsumer));
        // The subscription is handed to the view model, which keeps it alongside its other
        // subscriptions.
        viewModel.addDisposable(disposable);
        return kotlin.Unit.INSTANCE;
    }

    public UpdateAssignmentsAction(ClassroomOverviewPresenter presenter, List assignmentIdList) {
        // The 0 passed to Lambda is its arity, matching the argument-free invoke.
        super(0);
        this.presenter = presenter;
        this.assignmentIdList = assignmentIdList;
    }
}
