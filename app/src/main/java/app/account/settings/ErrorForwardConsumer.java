/*
 * Error handler that first reports failure by passing false to the given callback, then publishes
 * the throwable on the view model's error LiveData, in that order.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class ErrorForwardConsumer<T> implements Consumer {
    public final Consumer errorCallback;
    public final ProfileSettingsViewModel viewModel;

    public ErrorForwardConsumer(ProfileSettingsViewModel profileSettingsViewModel, Consumer errorCallback) {
        this.viewModel = profileSettingsViewModel;
        this.errorCallback = errorCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        this.errorCallback.accept(Boolean.FALSE);
        this.viewModel.error.setValue(th);
    }
}
