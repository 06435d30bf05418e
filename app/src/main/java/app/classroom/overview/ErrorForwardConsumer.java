package app.classroom.overview;

/**
 * Propagates the Throwable.
 */
public final class ErrorForwardConsumer<T> implements g0.c.s.b<Throwable> {

    public final ClassroomOverviewViewModel viewModel;

    public ErrorForwardConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Unlike GenericErrorConsumer, this leaves the view state untouched and only publishes the
     * error.
     */
    @Override
    public final void g(Throwable throwable) {
        viewModel.errorLiveData.j(throwable);
    }
}
