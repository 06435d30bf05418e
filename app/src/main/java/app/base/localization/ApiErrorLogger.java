/*
 * Shared error consumer that writes any Throwable from an API stream to the error log under
 * BaseLocalizedActivity.TAG.
 */
package app.base.localization;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ApiErrorLogger implements Consumer<Throwable> {
    public static final ApiErrorLogger INSTANCE = new ApiErrorLogger();

    @Override // g0.c.s.b
    public void accept(Throwable obj) {
        Log.e(BaseLocalizedActivity.TAG, "API event error on activity " + obj);
    }
}
