/*
 * Handles a finished sync by writing a marked copy of the view model's current state back to
 * stateLiveData, then passing true to the wrapped callback. The state is always updated before the
 * callback runs.
 */
package app.classroom.dashboard;

public final class SyncStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.functions.Consumer callback;
    public final ClassroomListViewModel viewModel;

    public SyncStateConsumer(ClassroomListViewModel classroomListViewModel, io.reactivex.functions.Consumer callback) {
        this.viewModel = classroomListViewModel;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        androidx.lifecycle.MutableLiveData<YourClassroomsViewState> stateLiveData = this.viewModel.stateLiveData;
        YourClassroomsViewState state = stateLiveData.getValue();
        // Mask 1535 keeps every property of the current state except syncIsDone, which becomes true.
        stateLiveData.setValue(state != null ? YourClassroomsViewState.copy$default(state, false, null, null, null, null, null, null, null, null, true, null, 1535) : null);
        this.callback.accept(Boolean.TRUE);
    }
}
