/*
 * Turns a sync error into a false result for the wrapped callback, then publishes the Throwable on
 * the view model's errorLiveData.
 */
package app.classroom.dashboard;

public final class SyncErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.functions.Consumer callback;
    public final ClassroomListViewModel viewModel;

    public SyncErrorConsumer(ClassroomListViewModel classroomListViewModel, io.reactivex.functions.Consumer callback) {
        this.viewModel = classroomListViewModel;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;
        // The callback runs before the error is published, so it reacts before any errorLiveData
        // observer is notified.
        this.callback.accept(Boolean.FALSE);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
