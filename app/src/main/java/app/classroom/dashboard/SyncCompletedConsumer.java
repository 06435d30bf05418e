package app.classroom.dashboard;

public final class SyncCompletedConsumer<T> implements g0.c.s.b {
    public final ClassroomListPresenter fragment;

    public SyncCompletedConsumer(ClassroomListPresenter classroomListPresenter) {
        this.fragment = classroomListPresenter;
    }

    @Override
    public void g(Object obj) {
        Boolean isSuccess = (Boolean) obj;
        t.z.c.i.b(isSuccess, "isSuccess");
        // Classrooms reload only after a successful sync, but dktCheckPending is set after a
        // failure too.
        if (isSuccess.booleanValue()) {
            this.fragment.viewModel.loadClassrooms();
        }
        this.fragment.dktCheckPending = true;
    }
}
