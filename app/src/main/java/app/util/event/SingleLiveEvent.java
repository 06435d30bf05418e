/*
 * LiveData that wraps each observer so a value reaches it only if setValue raised the pending flag
 * since the last delivery; a wrapper map lets removeObserver undo what observe registered.
 */
package app.util.event;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/* Delivers each set value to an observer only once. */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    // Each observer's wrapper, so that removeObserver finds what observe registered.
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        Observer<T> wrapper = new Observer<T>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(T value) {
                // compareAndSet lets only one wrapper take each value: after setValue("a") with
                // two observers, the first wrapper flips pending to false and delivers, while the
                // second skips. An observer added later is handed the stored value, but pending is
                // already false, so it gets nothing.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        };
        // Observing with the same observer twice overwrites its map entry, so removeObserver then
        // finds only the newer wrapper.
        wrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    // The name the view models post errors under; the same as setValue.
    public void j(T t) {
        setValue(t);
    }
}
