/*
 * Builds the StudentDetailsComponent for StudentDetailsFragment's lazy view model by asking the
 * Koin container reached through the owning fragment for that class.
 */
package app.classroom.assignment.studentdetails;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;

/**
 * Each call to o() looks up the StudentDetailsComponent definition through the owner passed in. It
 * passes along the stored qualifier and the parameters provider.
 */
public final class ViewModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentCallbacks $this_viewModel;
    public final org.koin.core.qualifier.Qualifier $qualifier;
    public final kotlin.jvm.functions.Function0 $parameters;

    @Override
    public final Object invoke()
    {
        ComponentCallbacks callbacks = this.$this_viewModel;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        kotlin.jvm.functions.Function0 parameters = this.$parameters;
        // getOrCreateKotlinClass turns the Java class into the KClass that Koin keys definitions
        // by, and Koin calls the parameters function to build the definition's parameters.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StudentDetailsComponent.class), qualifier, parameters);
    }

    public ViewModelInitializer(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        // An arity of zero matches Function0.
        super(0);
        this.$this_viewModel = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
