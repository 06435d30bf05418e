package app.classroom.overview;

/**
 * Mask 510 (binary 111111110) clears only bit 0, so only the first field becomes false and all
 * others keep their values. A null state stays null.
 */
public final class LoadingErrorConsumer<T> implements g0.c.s.b<Throwable> {
    public final ClassroomOverviewViewModel viewModel;

    public LoadingErrorConsumer(ClassroomOverviewViewModel classroomOverviewViewModel) {
        this.viewModel = classroomOverviewViewModel;
    }

    @Override
    public final void g(Throwable throwable) {
        d0.p.q<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
        // The state change happens before the error is published.
        stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
        this.viewModel.errorLiveData.j(throwable);
    }
}
