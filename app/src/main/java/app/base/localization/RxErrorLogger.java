/*
 * Shared error consumer that writes any Throwable from an Rx stream to the error log under
 * BaseLocalizedActivity.TAG.
 */
package app.base.localization;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class RxErrorLogger implements Consumer<Throwable> {
    public static final RxErrorLogger INSTANCE = new RxErrorLogger();

    @Override // g0.c.s.b
    public void accept(Throwable obj) {
        Log.e(BaseLocalizedActivity.TAG, "Rx event error on activity " + obj);
    }
}
