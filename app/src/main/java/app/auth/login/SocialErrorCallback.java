/*
 * Social sign-in error callback that moves its work to the main thread. Each call checks the error
 * for null, wraps it with this callback in a SocialErrorRunnable and posts that to the main
 * looper. The runnable disables input and, for the error type with ordinal 0, shows the hint.
 */
package app.auth.login;

import android.os.Handler;
import android.os.Looper;

import com.belriria.classroom.model.event.SocialAuthErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialErrorCallback extends Lambda<Unit> implements Function1<SocialAuthErrorType, Unit> {
    public final LoginPresenter presenter;

    @Override
    public Unit invoke(SocialAuthErrorType error) {
        Intrinsics.checkParameterIsNotNull(error, "it");
        new Handler(Looper.getMainLooper()).post(new SocialErrorRunnable(this, error));
        return Unit.INSTANCE;
    }

    public SocialErrorCallback(LoginPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
