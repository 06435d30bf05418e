/*
 * Keeps the component callbacks, qualifier and parameter supplier given to its constructor. Each
 * time it is invoked, it passes them to the Koin container found through those callbacks, so the
 * presenter lookup waits until the function is called.
 */
package search.library;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Function that resolves SearchLibraryPresenter by its Kotlin class, passing the qualifier and
 * parameters through.
 */
public final class PresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks)
                .get(Reflection.getOrCreateKotlinClass(SearchLibraryPresenter.class), qualifier, parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Lambda is given arity 0 to match Function0, whose invoke takes no arguments.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
