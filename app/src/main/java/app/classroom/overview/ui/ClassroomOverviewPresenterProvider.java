/*
 * Resolves ClassroomOverviewPresenter from the Koin container reached through the stored component
 * callbacks. The fragment wraps this provider in a lazy value, so the lookup runs on first
 * presenter access.
 */
package app.classroom.overview.ui;

import android.content.ComponentCallbacks;

/**
 * Looks up ClassroomOverviewPresenter by its class, with the stored qualifier and parameters, each
 * time o() runs.
 */
public final class ClassroomOverviewPresenterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 parameters;
    public final org.koin.core.qualifier.Qualifier qualifier;
    /**
     * This is the component whose Koin context is used; the fragment passes itself.
     */
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 parameters = this.parameters;
        // The parameters function supplies the definition parameters. A null qualifier, which is
        // what the fragment passes, selects the unqualified definition.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ClassroomOverviewPresenter.class), qualifier, parameters);
    }

    public ClassroomOverviewPresenterProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
