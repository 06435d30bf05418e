/*
 * Sends the given student ids to the view model's student controller to update skill stats. The
 * work is subscribed on the io scheduler and its results are delivered on the Android main thread.
 * Success and error both reach one SkillStatsRefreshConsumer built for the presenter, and the
 * disposable goes to the view model.
 */
package app.classroom.overview;

import java.util.List;

/**
 * Each call to o() starts a new student update.
 */
public final class UpdateStudentsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClassroomOverviewPresenter presenter;

    public final List studentIdList;

    public UpdateStudentsAction(ClassroomOverviewPresenter presenter, List studentIdList) {
        super(0);
        this.presenter = presenter;
        this.studentIdList = studentIdList;
    }

    @Override
    public Object invoke() {
        List studentIdList = this.studentIdList;
        // With a null id list no request is made, but the same value is still returned.
        if (studentIdList != null) {
            // toList copies the ids, so later changes to the caller's list do not reach the
            // request.
            List list = kotlin.collections.CollectionsKt.toList(studentIdList);
            ClassroomOverviewViewModel viewModel = presenter.viewModel;
            SkillStatsRefreshConsumer updatedConsumer = new SkillStatsRefreshConsumer<>(presenter);
            io.reactivex.disposables.Disposable disposable = viewModel.studentController.updateSkillStats(list).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new NullSafeBooleanConsumer<>(updatedConsumer), new FalseOnErrorConsumer<>(updatedConsumer));
            viewModel.addDisposable(disposable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
