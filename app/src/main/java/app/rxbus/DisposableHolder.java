package app.rxbus;

import t.z.c.i;

public final class DisposableHolder {
    /**
     * A direct read can see null or a disposed container; getDisposables never returns either.
     */
    public g0.c.q.a disposables;

    // Recreates the container when it is missing or already disposed
    public final g0.c.q.a getDisposables() {
        if (this.disposables != null) {
            if (this.disposables == null) {
                i.l();
                throw null;
            }

            if (!this.disposables.p) {
                return this.disposables;
            }
        }

        this.disposables = new g0.c.q.a();
        return this.disposables;
    }
}
