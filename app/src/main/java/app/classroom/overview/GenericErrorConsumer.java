package app.classroom.overview;

/**
 * Resets the loading state and propagates the Throwable.
 */
public final class GenericErrorConsumer<T> implements g0.c.s.b<Throwable> {

    public final ClassroomOverviewViewModel viewModel;

    public GenericErrorConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void g(Throwable throwable) {
        // update liveData
        d0.p.q<ClassroomOverviewViewState> stateLiveData = viewModel.stateLiveData;
        ClassroomOverviewViewState state = stateLiveData.d();
        // Mask 510 replaces only the first field with false. All other fields keep their values,
        // and a null state stays null.
        stateLiveData.j(state != null ? ClassroomOverviewViewState.copy$default(state, false, null, null, null, null, null, null, null, null, 510) : null);

        // propagate error
        viewModel.errorLiveData.j(throwable);
    }
}
