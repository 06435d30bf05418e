package app.auth.social;

import android.util.Log;

import com.belriria.classroom.core.BaseApplication;

/**
 * Runs when the token insert completes: it logs, then reports true to the optional callback.
 */
public final class TokenInsertedAction implements g0.c.s.a {
    public final t.z.b.l callback;

    public TokenInsertedAction(t.z.b.l callback) {
        this.callback = callback;
    }

    @Override // g0.c.s.a
    public final void run() {
        Log.d(BaseApplication.class.getSimpleName(), "Token inserted to Database");
        t.z.b.l callback = this.callback;
        if (callback != null) {
            t.s unused = (t.s) callback.u(true);
        }
    }
}
