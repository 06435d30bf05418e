/*
 * Queues HideLoadingRunnable on the main thread's looper for a given login provider, and returns
 * Unit so it fits a Kotlin no-argument function.
 */
package app.onboarding.landing;

import android.os.Handler;
import android.os.Looper;

import app.dialog.button.LoginProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedHideAction extends Lambda<Unit> implements Function0<Unit> {
    public final LandingPresenter owner;
    public final LoginProvider provider;

    @Override
    public Unit invoke() {
        // Posting rather than calling directly means the hide runs on the main thread on a later
        // loop turn, even when this is invoked from another thread.
        new Handler(Looper.getMainLooper()).post(
            new HideLoadingRunnable(this));
        return Unit.INSTANCE;
    }

    public DelayedHideAction(LandingPresenter owner, LoginProvider provider) {
        super(0);
        this.owner = owner;
        this.provider = provider;
    }

    // The name LandingPresenter runs it by.
    public Unit execute() {
        return invoke();
    }
}
