package assignment.details.view;

import android.content.ComponentCallbacks;

/**
 * Looks up an AssignmentDetailsPresenter by its class through callbacks, passing the supplied
 * parameters, each time o() runs.
 */
public final class PresenterProvider extends t.z.c.j implements t.z.b.a {
    public final ComponentCallbacks callbacks;
    public final l0.b.b.n.a qualifier;
    public final t.z.b.a parameters;

    public PresenterProvider(ComponentCallbacks componentCallbacks, l0.b.b.n.a qualifier, t.z.b.a parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = null;
        this.parameters = parameters;
    }

    @Override
    public final Object o() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return t.a.a.a.u0.m.l1.a.S(componentCallbacks).a.c().a(t.z.c.t_2.a(AssignmentDetailsPresenter.class), this.qualifier, this.parameters);
    }
}
