/*
 * Supplies an AssignmentDetailsPresenter from Koin's container, reached through the stored
 * component callbacks, with the stored qualifier and parameter supplier.
 */
package assignment.details.view;

import android.content.ComponentCallbacks;

/**
 * Looks up an AssignmentDetailsPresenter by its class through callbacks, passing the supplied
 * parameters, each time o() runs.
 */
public final class PresenterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentCallbacks callbacks;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final kotlin.jvm.functions.Function0 parameters;

    public PresenterProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        // The arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // The presenter's Kotlin class is the lookup key, and the qualifier and parameter supplier
        // are passed on unchanged, so each call runs a new lookup.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AssignmentDetailsPresenter.class), this.qualifier, this.parameters);
    }
}
