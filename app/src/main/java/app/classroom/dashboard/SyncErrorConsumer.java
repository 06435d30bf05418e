package app.classroom.dashboard;

public final class SyncErrorConsumer<T> implements g0.c.s.b {
    public final g0.c.s.b callback;
    public final ClassroomListViewModel viewModel;

    public SyncErrorConsumer(ClassroomListViewModel classroomListViewModel, g0.c.s.b callback) {
        this.viewModel = classroomListViewModel;
        this.callback = callback;
    }

    @Override
    public void g(Object obj) {
        Throwable throwable = (Throwable) obj;
        // The callback gets FALSE before the error goes to errorLiveData, the reverse of the order
        // in SyncStateConsumer.
        this.callback.g(Boolean.FALSE);
        this.viewModel.errorLiveData.j(throwable);
    }
}
