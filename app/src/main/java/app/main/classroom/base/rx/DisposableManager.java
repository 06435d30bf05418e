package app.main.classroom.base.rx;

import g0.c.q.b;

import t.z.c.i;

public final class DisposableManager {

    public g0.c.q.a disposables;

    // Returns the current composite, replacing it once it has been disposed.
    public final g0.c.q.a getDisposables() {
        // The composite is created on first use, so callers never hold a null field.
        boolean needsNew = false;
        if (this.disposables == null) {
            needsNew = true;
        } else {
            g0.c.q.a current = this.disposables;
            if (current == null) {
                i.l();
                throw null;
            }
            // When p is set on the current composite, a fresh one replaces it before it is
            // returned.
            if (current.p) {
                needsNew = true;
            }
        }

        if (needsNew) {
            this.disposables = new g0.c.q.a();
        }

        return this.disposables;
    }

    /**
     * Going through getDisposables means a disposable is never added to a composite whose p flag
     * is set.
     */
    public final void addDisposable(b disposable) {
        i.f(disposable, "disposable");
        g0.c.q.a current = this.getDisposables();
        if (current != null) {
            current.c(disposable);
        }

    }

    /**
     * This acts on the composite itself, so the same instance keeps accepting later additions.
     */
    public final void clearDisposables() {
        g0.c.q.a current = this.getDisposables();
        if (current != null) {
            current.f();
        }

    }
}
