/*
 * Lazily keeps one RxJava CompositeDisposable and recreates it when it is missing or disposed, so
 * callers can keep adding disposables after a clear.
 */
package app.main.classroom.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableManager {

    /**
     * Null until first use. Read it through getDisposables, because the field may hold a composite
     * that is already disposed.
     */
    public CompositeDisposable disposables;

    // Returns the current composite, replacing it once it has been disposed.
    public final CompositeDisposable getDisposables() {
        boolean needsNew = false;
        if (this.disposables == null) {
            needsNew = true;
        } else {
            CompositeDisposable current = this.disposables;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (current.isDisposed()) {
                needsNew = true;
            }
        }

        // A disposed CompositeDisposable disposes anything added to it at once, so it is swapped
        // for a fresh one rather than reused.
        if (needsNew) {
            this.disposables = new CompositeDisposable();
        }

        return this.disposables;
    }

    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        CompositeDisposable current = this.getDisposables();
        if (current != null) {
            current.add(disposable);
        }

    }

    /**
     * Disposing the composite ends every subscription added to it. The next add or get then
     * receives a new composite, so the manager stays usable after a clear.
     */
    public final void clearDisposables() {
        CompositeDisposable current = this.getDisposables();
        if (current != null) {
            current.dispose();
        }

    }
}
