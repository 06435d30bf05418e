package app.classroom.overview;

public final class SkillErrorConsumer<T> implements g0.c.s.b {
    public final ClassroomOverviewViewModel viewModel;

    public SkillErrorConsumer(ClassroomOverviewViewModel classroomOverviewViewModel) {
        this.viewModel = classroomOverviewViewModel;
    }

    /**
     * Mask 510 clears only bit 0, so loading turns false and the loaded data stays. With no state,
     * null is passed on. The error is posted after that.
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
