package app.base.localization;

import android.util.Log;

import g0.c.s.b;

/**
 * Shared stateless instance that only logs the throwable.
 */
public final class ApiErrorLogger<T> implements b {
    public static final ApiErrorLogger INSTANCE = new ApiErrorLogger();

    @Override // g0.c.s.b
    public void g(Object obj) {
        Log.e(BaseLocalizedActivity.TAG, "API event error on activity " + ((Throwable) obj));
    }
}
