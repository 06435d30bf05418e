/*
 * Keeps a single lazily created container in compositeDisposable; addDisposable and
 * clearDisposables both go through getCompositeDisposable, which reuses the stored instance or
 * stores a fresh one.
 */
package app.eventbus;

import t.z.c.i;

public final class DisposableManager {
    public g0.c.q.a compositeDisposable;

    // Returns the current container, creating a new one when there is none or it has been disposed.
    public final g0.c.q.a getCompositeDisposable() {
        g0.c.q.a compositeDisposable = this.compositeDisposable;
        // The p flag decides reuse: once it is set, the next call stores a new instance, so later
        // additions never reach the old one.
        if (compositeDisposable != null && !compositeDisposable.p) {
            return this.compositeDisposable;
        }
        g0.c.q.a compositeDisposable2 = new g0.c.q.a();
        this.compositeDisposable = compositeDisposable2;
        return compositeDisposable2;
    }

    public final void addDisposable(g0.c.q.b disposable) {
        i.f(disposable, "disposable");
        g0.c.q.a container = getCompositeDisposable();
        if (container != null) {
            container.c(disposable);
        }
    }

    public final void clearDisposables() {
        g0.c.q.a container = getCompositeDisposable();
        if (container != null) {
            container.f();
        }
    }
}
