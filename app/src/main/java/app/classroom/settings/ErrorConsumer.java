/*
 * Rx error consumer that sets each received throwable on the view model's error LiveData; setValue
 * must be called on the main thread.
 */
package app.classroom.settings;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public final ClassroomSettingsViewModel viewModel;

    public ErrorConsumer(final ClassroomSettingsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object any) {

        Throwable error = (Throwable) any;
        this.viewModel.errorLiveData.setValue(error);
    }
}
