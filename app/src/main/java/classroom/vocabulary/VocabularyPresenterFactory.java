/*
 * Builds the presenter for the fragment's lazy: each invoke asks the Koin container reached
 * through the stored callbacks for a VocabularyPresenter, passing the qualifier and the parameter
 * supplier.
 */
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
    public final org.koin.core.qualifier.Qualifier qualifier;

    public VocabularyPresenterFactory(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        // Zero is the lambda's arity, matching the no-argument invoke.
        super(0);
        this.callbacks = componentCallbacks;
        // The fragment passes null here.
        this.qualifier = qualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Parameters stay a supplier, so the fragment reference is built only when Koin resolves.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VocabularyPresenter.class), this.qualifier, this.parameters);
    }
}
