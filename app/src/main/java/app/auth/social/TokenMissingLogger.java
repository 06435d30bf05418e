/*
 * Error consumer for a failed token lookup. It logs a debug line tagged with the BaseApplication
 * simple name and calls $onEmpty with null, so the caller receives no user.
 */
package app.auth.social;

import android.util.Log;

import com.belriria.classroom.core.BaseApplication;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class TokenMissingLogger<T> implements Consumer<Throwable> {
    public final Function1 $onEmpty;

    public TokenMissingLogger(Function1 onEmpty) {
        this.$onEmpty = onEmpty;
    }

    public final void accept(Throwable error) {
        Log.d(BaseApplication.class.getSimpleName(), "Not found saved TOKEN");
        this.$onEmpty.invoke(null);
    }
}
