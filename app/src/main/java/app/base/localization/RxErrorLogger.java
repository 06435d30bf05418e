package app.base.localization;

import android.util.Log;

import g0.c.s.b;

/**
 * Shared stateless instance that only logs each Rx error with the activity tag.
 */
public final class RxErrorLogger<T> implements b {
    public static final RxErrorLogger INSTANCE = new RxErrorLogger();

    @Override // g0.c.s.b
    public void g(Object obj) {
        Log.e(BaseLocalizedActivity.TAG, "Rx event error on activity " + ((Throwable) obj));
    }
}
