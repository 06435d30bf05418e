package app.push.token;

import android.util.Log;

import e.h.a.d.m.d;
import e.h.a.d.m.i;

public final class TokenCallback<TResult> implements d<String> {
    public final g0.c.s.b listener;

    public TokenCallback(g0.c.s.b listener) {
        this.listener = listener;
    }

    @Override
    public final void a(i<String> task) {
        if (task.l()) {
            String str = task.i();
            int i = 0;
            if (str == null || str.length() == 0) {
                i = 1;
            }
            if (i != 0) {
                this.listener.g(null);
                Log.e("", "Generated token was null.");
                return;
            }
            this.listener.g(str);
            return;
        }
        Log.w("", "getInstanceId exception: ", task.h());
        this.listener.g(null);
    }
}
