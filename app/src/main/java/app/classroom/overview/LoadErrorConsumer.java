package app.classroom.overview;

public final class LoadErrorConsumer<T> implements g0.c.s.b {
    public final ClassroomOverviewViewModel viewModel;

    public LoadErrorConsumer(ClassroomOverviewViewModel classroomOverviewViewModel) {
        this.viewModel = classroomOverviewViewModel;
    }

    /**
     * Mask 510 clears only bit 0, so the loading flag becomes false and every other field stays. A
     * null state stays null, and the error is posted after it.
     */
    @Override
    public final void g(Object value) {
        Throwable throwable = (Throwable) value;
        d0.p.q<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
        stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
        this.viewModel.errorLiveData.j(throwable);
    }
}
