package app.chat.network;

import android.util.Log;

import d0.p.LifecycleOwner;
import d0.p.Observer;
import d0.p.q;

import java.util.concurrent.atomic.AtomicBoolean;

import t.z.c.Intrinsics;

/**
 * A wrapper for setting up one-time events in {@link q}.
 *
 */
public final class SingleLiveEvent<T> extends q<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.f(owner, "owner");
        Intrinsics.f(observer, "observer");
        if (e()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Wrap the observer so that each set value is delivered only once
        super.f(owner, new Observer<T>() {
            @Override
            public final void a(T value) {
                // compareAndSet lets only the first wrapper reached after a set consume the value;
                // every later call sees false.
                if (pending.compareAndSet(true, false)) {
					observer.a(value);
                }
            }
        });
    }

    @Override
    public void j(T value) {
        // The flag must be true before super.j runs, or a wrapper called from it drops the value.
        pending.set(true);
        super.j(value);
    }
}
