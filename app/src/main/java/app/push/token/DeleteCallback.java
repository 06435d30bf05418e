package app.push.token;

import android.util.Log;

import e.h.a.d.m.d;
import e.h.a.d.m.i;

public final class DeleteCallback<TResult> implements d<Void> {
    public static final DeleteCallback INSTANCE = new DeleteCallback<>();

    @Override
    public final void a(i<Void> task) {
        if (task.l()) {
            Log.w("", "Delete success");
        } else {
            Log.w("", "Delete exception: ", task.h());
        }
    }
}
