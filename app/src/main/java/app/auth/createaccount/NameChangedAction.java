/*
 * Text-change callback: stores the received String as the name in a copy of the view model state,
 * then calls showProgress on the view. A null state is written back as null.
 */
package app.auth.createaccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameChangedAction extends Lambda implements Function1 {
    public final CreateAccountPresenterImpl presenter;

    @Override
    public Object invoke(Object value) {
        String name = (String) value;
        androidx.lifecycle.MutableLiveData<CreateAccountViewState> stateLiveData = presenter.viewModel.stateLiveData;
        CreateAccountViewState state = stateLiveData.getValue();
        // Mask 13 keeps every field except the name
        stateLiveData.setValue(state != null ? CreateAccountViewState.copy(state, false, name, null, null, 13) : null);
        // Called after setValue, so observers already see the new name.
        presenter.view.showProgress();
        return Unit.INSTANCE;
    }

    public NameChangedAction(CreateAccountPresenterImpl presenter) {
        super(1);
        this.presenter = presenter;
    }
}
