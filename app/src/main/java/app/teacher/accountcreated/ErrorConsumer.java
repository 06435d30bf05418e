/*
 * Error callback for the metadata request.
 */
package app.teacher.accountcreated;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final Consumer onResult;

    public final AccountCreatedViewModel viewModel;

    public ErrorConsumer(AccountCreatedViewModel viewModel, Consumer onResult) {
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override
    public void accept(Object value) throws Exception {
        Throwable throwable = (Throwable)value;
        // The result callback runs with null first, then the throwable is published on
        // errorLiveData.
        this.onResult.accept(null);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
