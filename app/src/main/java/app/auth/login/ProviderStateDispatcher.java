/*
 * Callback that resets part of the login view for one login provider. Invoking it only posts a
 * ProviderStateRunnable to the main looper and returns at once, so the view change runs later on
 * the UI thread even when invoked from a background callback.
 */
package app.auth.login;

import android.os.Handler;
import android.os.Looper;

import app.dialog.button.LoginProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderStateDispatcher extends Lambda<Unit> implements Function0<Unit> {
    public final LoginPresenter presenter;
    public final LoginProvider provider;

    @Override
    public Unit invoke() {
        new Handler(Looper.getMainLooper()).post(new ProviderStateRunnable(this));
        return Unit.INSTANCE;
    }

    public ProviderStateDispatcher(LoginPresenter presenter, LoginProvider provider) {
        super(0);
        this.presenter = presenter;
        this.provider = provider;
    }
}
