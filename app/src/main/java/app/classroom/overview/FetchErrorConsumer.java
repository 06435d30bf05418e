/*
 * Handles a failed overview request: accept clears the loading flag in the view model's state,
 * then posts the Throwable to errorLiveData.
 */
package app.classroom.overview;

public final class FetchErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomOverviewViewModel viewModel;

    public FetchErrorConsumer(ClassroomOverviewViewModel classroomOverviewViewModel) {
        this.viewModel = classroomOverviewViewModel;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // Mask 510 clears only bit 0, so loading becomes false and all loaded fields stay. A null
        // state stays null, and observers of the error already see loading stopped.
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
