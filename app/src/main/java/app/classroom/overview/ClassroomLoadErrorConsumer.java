package app.classroom.overview;

public final class ClassroomLoadErrorConsumer<T> implements g0.c.s.b<Throwable> {

    public final ClassroomOverviewViewModel viewModel;

    public ClassroomLoadErrorConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void g(Throwable throwable) {
        // update liveData
        d0.p.q<ClassroomOverviewViewState> stateLiveData = viewModel.stateLiveData;
        ClassroomOverviewViewState state = stateLiveData.d();
        // Mask 510 replaces only the first field with false, and a null state stays null. The
        // error is published after this state change.
        stateLiveData.j(state != null ? ClassroomOverviewViewState.copy$default(state, false, null, null, null, null, null, null, null, null, 510) : null);

        // propagate error
        viewModel.errorLiveData.j(throwable);
    }
}
