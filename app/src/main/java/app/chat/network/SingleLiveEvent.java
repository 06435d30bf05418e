/*
 * A LiveData that hands each value set on it to observers at most once. setValue raises a shared
 * flag, and each wrapped observer clears it with a compare-and-set before passing the value on.
 */
package app.chat.network;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper for setting up one-time events in {@link q}.
 *
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Shared by all wrappers, so with two observers only the first to run gets the value. An
     * observer that has the last value replayed finds the flag false and gets nothing.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Wrap the observer so that each set value is delivered only once
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                if (pending.compareAndSet(true, false)) {
					observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
