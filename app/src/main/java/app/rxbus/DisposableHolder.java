/*
 * Hands out a CompositeDisposable and replaces it when missing or disposed, since a disposed
 * composite at once disposes anything added later.
 */
package app.rxbus;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class DisposableHolder {
    public CompositeDisposable disposables;

    // Recreates the container when it is missing or already disposed
    public final CompositeDisposable getDisposables() {
        if (this.disposables != null) {
            if (this.disposables == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (!this.disposables.isDisposed()) {
                return this.disposables;
            }
        }

        // The first call also lands here, because the field starts out null.
        this.disposables = new CompositeDisposable();
        return this.disposables;
    }
}
