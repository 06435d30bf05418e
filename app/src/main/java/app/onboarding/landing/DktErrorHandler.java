/*
 * Error callback for the identity-provider login that forwards the failure to the view model's
 * errorLiveData.
 */
package app.onboarding.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DktErrorHandler extends Lambda implements Function1 {
    public final AuthenticationViewModel viewModel;

    @Override
    public Object invoke(Object object) {
        Throwable dktError = (Throwable) object;
        Intrinsics.checkNotNullParameter(dktError, "dktError");
        // Unlike setValue, postValue may be called from a background thread; LiveData then
        // delivers the value on the main thread.
        viewModel.errorLiveData.postValue(dktError);
        return Unit.INSTANCE;
    }

    public DktErrorHandler(AuthenticationViewModel provider) {
        super(1);
        viewModel = provider;
    }
}
