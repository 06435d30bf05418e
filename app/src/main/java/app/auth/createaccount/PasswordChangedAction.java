/*
 * Text-change callback: stores the received String as the password in a copy of the view model
 * state, then calls hideLoading on the view. A null state is written back as null.
 */
package app.auth.createaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PasswordChangedAction extends Lambda implements Function1 {
    public final CreateAccountPresenterImpl presenter;

    @Override
    public Object invoke(Object value) {
        // The cast assumes the view passes a String; any other type fails with ClassCastException.
        String password = (String) value;
        androidx.lifecycle.MutableLiveData<CreateAccountViewState> stateLiveData = presenter.viewModel.stateLiveData;
        CreateAccountViewState state = stateLiveData.getValue();
        // Mask 7 keeps every field except the password
        stateLiveData.setValue(state != null ? CreateAccountViewState.copy(state, false, null, null, password, 7) : null);
        presenter.view.hideLoading();
        return Unit.INSTANCE;
    }

    public PasswordChangedAction(CreateAccountPresenterImpl presenter) {
        super(1);
        this.presenter = presenter;
    }
}
