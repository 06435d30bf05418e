/*
 * Error consumer for the email-uniqueness check. It posts the Throwable with LiveData.setValue,
 * which must run on the main thread, as the observeOn in SubmitClickListener arranges.
 */
package app.auth.createaccount;

import io.reactivex.functions.Consumer;

public final class RegistrationErrorConsumer<T> implements Consumer {
    public final CreateAccountViewModel viewModel;

    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
        viewModel.errorLiveData.setValue(throwable);
    }

    public RegistrationErrorConsumer(CreateAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
