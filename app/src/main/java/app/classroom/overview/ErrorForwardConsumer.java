/*
 * Publishes each error to the view model's errorLiveData without touching the view state.
 * ToggleFavoriteLessonFunction uses it as the error consumer for both of its favourite requests.
 */
package app.classroom.overview;

/**
 * Propagates the Throwable.
 */
public final class ErrorForwardConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public final ClassroomOverviewViewModel viewModel;

    public ErrorForwardConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        viewModel.errorLiveData.setValue(throwable);
    }
}
