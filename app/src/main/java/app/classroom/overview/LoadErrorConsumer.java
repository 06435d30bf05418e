/*
 * Handles a failed load: accept sets loading to false in the view model's state, then passes the
 * Throwable on to errorLiveData.
 */
package app.classroom.overview;

public final class LoadErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomOverviewViewModel viewModel;

    public LoadErrorConsumer(ClassroomOverviewViewModel classroomOverviewViewModel) {
        this.viewModel = classroomOverviewViewModel;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // Mask 510 replaces only the loading flag and keeps every loaded field. A null state is
        // written back as null.
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
