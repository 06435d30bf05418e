/*
 * Text-change callback: stores the received String as the email in a copy of the view model state,
 * then calls navigateBack on the view. A null state is written back as null.
 */
package app.auth.createaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailChangedAction extends Lambda implements Function1 {
    public final CreateAccountPresenterImpl presenter;

    @Override
    public Object invoke(Object value) {
        String email = (String) value;
        androidx.lifecycle.MutableLiveData<CreateAccountViewState> stateLiveData = presenter.viewModel.stateLiveData;
        CreateAccountViewState state = stateLiveData.getValue();
        // Mask 11 keeps every field except the email
        stateLiveData.setValue(state != null ? CreateAccountViewState.copy(state, false, null, email, null, 11) : null);
        // Runs after setValue, so LiveData already holds the new email when the view reacts.
        presenter.view.navigateBack();
        return Unit.INSTANCE;
    }

    public EmailChangedAction(CreateAccountPresenterImpl presenter) {
        super(1);
        this.presenter = presenter;
    }
}
