package app.classroom.assignment.resultsby.fragment;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ComponentLookup extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final l0.b.b.n.a qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        l0.b.b.n.a lookupQualifier = qualifier;
        return t.a.a.a.u0.m.l1.a.S(componentCallbacks).a.c().a(Reflection.a(ResultsByPresenter.class), lookupQualifier, parameters);
    }

    // The qualifier argument is ignored; the lookup always runs without one.
    public ComponentLookup(ComponentCallbacks componentCallbacks, l0.b.b.n.a qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = null;
        this.parameters = function0;
    }
}
