package app.auth.social;

/**
 * Prints the insert error and reports false to the optional callback.
 */
public final class TokenInsertFailureConsumer<T> implements g0.c.s.b {
    public final t.z.b.l callback;

    public TokenInsertFailureConsumer(t.z.b.l callback) {
        this.callback = callback;
    }

    @Override // g0.c.s.b
    public void g(Object obj) {
        ((Throwable) obj).printStackTrace();
        t.z.b.l callback = this.callback;
        if (callback != null) {
            t.s unused = (t.s) callback.u(false);
        }
    }
}
