package app.classroom.overview.ui;

import android.content.ComponentCallbacks;

/**
 * Looks up ClassroomOverviewPresenter by its class, with the stored qualifier and parameters, each
 * time o() runs.
 */
public final class ClassroomOverviewPresenterProvider extends t.z.c.j implements t.z.b.a {
    public final t.z.b.a parameters;
    public final l0.b.b.n.a qualifier;
    public final ComponentCallbacks callbacks;

    @Override
    public final Object o() {
        ComponentCallbacks callbacks = this.callbacks;
        l0.b.b.n.a qualifier = this.qualifier;
        t.z.b.a parameters = this.parameters;
        return t.a.a.a.u0.m.l1.a.S(callbacks).a.c().a(t.z.c.t_2.a(ClassroomOverviewPresenter.class), qualifier, parameters);
    }

    public ClassroomOverviewPresenterProvider(ComponentCallbacks callbacks, l0.b.b.n.a qualifier, t.z.b.a parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = null;
        this.parameters = parameters;
    }
}
