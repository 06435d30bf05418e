/*
 * Rx error consumer that first passes false to the finished consumer and then sets the throwable
 * on the view model's error LiveData.
 */
package app.classroom.settings;

public final class LoadErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public final ClassroomSettingsViewModel viewModel;
    public final io.reactivex.functions.Consumer finishedConsumer;

    public LoadErrorConsumer(final ClassroomSettingsViewModel viewModel, final io.reactivex.functions.Consumer finishedConsumer) {

        this.viewModel = viewModel;
        this.finishedConsumer = finishedConsumer;
    }

    @Override
    public void accept(Object any) throws Exception {

        Throwable error = (Throwable) any;
        // Because of this order, the finished consumer has already run when error observers are
        // notified.
        finishedConsumer.accept(Boolean.FALSE);
        this.viewModel.errorLiveData.setValue(error);
    }
}
