package app.account.settings;

import io.reactivex.functions.Consumer;

/**
 * Error end of removing the profile picture: the consumer receives no user (so the default image
 * shows), then the error is published on the view model.
 */
public final class ErrorResultCallback<T> implements Consumer {
    public final ProfileSettingsViewModel viewModel;
    public final Consumer consumer;

    public ErrorResultCallback(ProfileSettingsViewModel viewModel, Consumer consumer) {
        this.viewModel = viewModel;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.consumer.accept(null);
        this.viewModel.error.setValue((Throwable) obj);
    }
}
