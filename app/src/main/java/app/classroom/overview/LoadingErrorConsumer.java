/*
 * Handles an error the same way as the other view-model error consumers. The current
 * ClassroomOverviewViewState is copied with false as its first value argument and written back,
 * and then the Throwable is set on errorLiveData.
 */
package app.classroom.overview;

public final class LoadingErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final ClassroomOverviewViewModel viewModel;

    public LoadingErrorConsumer(ClassroomOverviewViewModel classroomOverviewViewModel) {
        this.viewModel = classroomOverviewViewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // No copy is made when there is no current state, and the value is set to null again.
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
