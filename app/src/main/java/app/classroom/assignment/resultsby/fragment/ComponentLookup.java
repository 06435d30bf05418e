/*
 * Resolves a ResultsByPresenter from the Koin container reachable through the given component,
 * using the stored qualifier and parameter supplier. ResultsByFragment wraps it in a Lazy, so the
 * lookup runs only when the presenter is first requested.
 */
package app.classroom.assignment.resultsby.fragment;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ComponentLookup extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier lookupQualifier = qualifier;
        // A null qualifier, as ResultsByFragment passes, asks Koin for the unqualified definition
        // of ResultsByPresenter.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ResultsByPresenter.class), lookupQualifier, parameters);
    }

    public ComponentLookup(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
