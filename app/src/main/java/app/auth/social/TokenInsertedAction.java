/*
 * Completion step for the token insert in saveToken: it logs a debug line under BaseApplication's
 * simple class name, then passes true to the optional callback, which is skipped when null.
 */
package app.auth.social;

import android.util.Log;

import com.belriria.classroom.core.BaseApplication;

public final class TokenInsertedAction implements io.reactivex.functions.Action {
    public final kotlin.jvm.functions.Function1 callback;

    public TokenInsertedAction(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        Log.d(BaseApplication.class.getSimpleName(), "Token inserted to Database");
        kotlin.jvm.functions.Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(true);
        }
    }
}
