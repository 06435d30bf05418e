package app.di;

import app.assignment.allresult.presenter.AssignmentAllResultViewModel;

/**
 * Builds a new AssignmentAllResultViewModel on every call. Scope and parameters go only to f and
 * are otherwise unused.
 */
public final class CacheEntryFactory extends t.z.c.j implements t.z.b.p {
    public static final CacheEntryFactory INSTANCE = new CacheEntryFactory();

    public CacheEntryFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        l0.b.b.m.a params = (l0.b.b.m.a) parameters;
        t.z.c.i.f(scope, "$receiver");
        t.z.c.i.f(params, "it");
        return new AssignmentAllResultViewModel();
    }
}
