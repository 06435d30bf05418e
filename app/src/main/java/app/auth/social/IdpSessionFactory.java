package app.auth.social;

import app.auth.security.AuthServiceHolder;

/**
 * Supplies a new AuthServiceHolder each time o() is called.
 */
public final class IdpSessionFactory extends t.z.c.j implements t.z.b.a {
    public static final IdpSessionFactory INSTANCE = new IdpSessionFactory();

    public IdpSessionFactory() {
        super(0);
    }

    @Override // t.z.b.a
    public Object o() {
        return new AuthServiceHolder();
    }
}
