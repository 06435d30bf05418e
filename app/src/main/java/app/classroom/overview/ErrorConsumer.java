package app.classroom.overview;

public final class ErrorConsumer<T> implements g0.c.s.b {
    public final ClassroomOverviewViewModel viewModel;

    @Override
    public void g(Object value) {
        Throwable throwable = (Throwable) value;
        // Every error is forwarded unchanged to errorLiveData.
        this.viewModel.errorLiveData.j(throwable);
    }

    public ErrorConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
