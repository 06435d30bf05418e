package app.classroom.dashboard;

public final class SyncStateConsumer<T> implements g0.c.s.b {
    public final g0.c.s.b callback;
    public final ClassroomListViewModel viewModel;

    public SyncStateConsumer(ClassroomListViewModel classroomListViewModel, g0.c.s.b callback) {
        this.viewModel = classroomListViewModel;
        this.callback = callback;
    }

    @Override
    public void g(Object obj) {
        d0.p.q<YourClassroomsViewState> stateLiveData = this.viewModel.stateLiveData;
        // If no state is held yet, null is passed on rather than a fresh default state.
        YourClassroomsViewState state = stateLiveData.d();
        // Mask 1535 keeps every property of the current state except syncIsDone, which becomes true.
        stateLiveData.j(state != null ? YourClassroomsViewState.copy$default(state, false, null, null, null, null, null, null, null, null, true, null, 1535) : null);
        // The callback gets TRUE only after the updated state has been handed to stateLiveData.
        this.callback.g(Boolean.TRUE);
    }
}
