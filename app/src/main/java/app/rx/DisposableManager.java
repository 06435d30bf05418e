package app.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one container and swaps in a new one whenever the getter finds none or finds the old one
 * marked.
 */
public final class DisposableManager {
    public CompositeDisposable compositeDisposable;

    // Returns the current container, creating a new one when there is none or it has been disposed.
    public final CompositeDisposable getCompositeDisposable() {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            return this.compositeDisposable;
        }
        CompositeDisposable compositeDisposable2 = new CompositeDisposable();
        this.compositeDisposable = compositeDisposable2;
        return compositeDisposable2;
    }

    // The same container under the name the chat presenter reads it by.
    public final CompositeDisposable getDisposables() {
        return getCompositeDisposable();
    }

    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        CompositeDisposable container = getCompositeDisposable();
        // getCompositeDisposable never returns null, so this check always passes.
        if (container != null) {
            container.add(disposable);
        }
    }

    // The same as addDisposable, under the name some callers use.
    public final void add(Disposable disposable) {
        addDisposable(disposable);
    }

    // Kotlin callers write `disposables += subscription`.
    public final void plusAssign(Disposable disposable) {
        addDisposable(disposable);
    }

    /**
     * Goes through the getter, so clearing with no live container first creates an empty one.
     */
    public final void clearDisposables() {
        CompositeDisposable container = getCompositeDisposable();
        if (container != null) {
            container.dispose();
        }
    }
}
