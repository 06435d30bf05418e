/*
 * Sends an identity-provider login failure to the view model's errorLiveData with setValue, which
 * must run on the main thread, unlike the postValue used by DktErrorHandler.
 */
package app.onboarding.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The error must be non-null; a null throws before anything reaches errorLiveData.
 */
public final class DktErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AuthenticationViewModel viewModel;

    @Override
    public Unit invoke(Throwable dktError) {
        Intrinsics.checkNotNullParameter(dktError, "dktError");
        viewModel.errorLiveData.setValue(dktError);
        return Unit.INSTANCE;
    }

    public DktErrorLogger(AuthenticationViewModel provider) {
        // Arity 1 matches the single Throwable argument of Function1.
        super(1);
        viewModel = provider;
    }
}
