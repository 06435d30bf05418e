package classroom.vocabulary;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the VocabularyPresenter when the fragment's lazy is first read, passing on the fragment's
 * parameter supplier.
 */
public final class VocabularyPresenterFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Function0 parameters;
    public final l0.b.b.n.a qualifier;

    public VocabularyPresenterFactory(ComponentCallbacks componentCallbacks, l0.b.b.n.a qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        // The qualifier argument is ignored; this field is always null.
        this.qualifier = null;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return t.a.a.a.u0.m.l1.a.S(componentCallbacks).a.c().a(t.z.c.t_2.a(VocabularyPresenter.class), this.qualifier, this.parameters);
    }
}
