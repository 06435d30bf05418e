/*
 * Copies the view model's current ClassroomOverviewViewState with false as the first value
 * argument and keeps a null state null. It then sets the Throwable on errorLiveData, so the state
 * is always written before the error is published.
 */
package app.classroom.overview;

/**
 * Resets the loading state and propagates the Throwable.
 */
public final class GenericErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public final ClassroomOverviewViewModel viewModel;

    public GenericErrorConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        // update liveData
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = viewModel.stateLiveData;
        ClassroomOverviewViewState state = stateLiveData.getValue();
        stateLiveData.setValue(state != null ? ClassroomOverviewViewState.copy(state, false, null, null, null, null, null, null, null, null, 510) : null);

        // propagate error
        viewModel.errorLiveData.setValue(throwable);
    }
}
