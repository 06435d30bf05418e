package app.classroom.assignment.studentdetails;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import t.z.c.t_2;

/**
 * Each call to o() looks up the StudentDetailsComponent definition through the owner passed in. It
 * passes along the stored qualifier and the parameters provider.
 */
public final class ViewModelInitializer extends Lambda implements t.z.b.a {
    public final ComponentCallbacks $this_viewModel;
    public final l0.b.b.n.a $qualifier;
    public final t.z.b.a $parameters;

    @Override
    public final Object o()
    {
        ComponentCallbacks callbacks = this.$this_viewModel;
        l0.b.b.n.a qualifier = this.$qualifier;
        t.z.b.a parameters = this.$parameters;
        return t.a.a.a.u0.m.l1.a.S(callbacks).a.c().a(t_2.a(StudentDetailsComponent.class), qualifier, parameters);
    }

    public ViewModelInitializer(ComponentCallbacks callbacks, l0.b.b.n.a qualifier, t.z.b.a parameters) {
        super(0);
        this.$this_viewModel = callbacks;
        this.$qualifier = null;
        this.$parameters = parameters;
    }
}
