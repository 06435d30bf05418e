/*
 * A zero-argument function that finds the Koin container for the given component and asks it for a
 * StudentsPresenter, using the stored qualifier and parameter supplier. ClassroomStudentsFragment
 * wraps it in a Lazy, so this lookup runs on first presenter access.
 */
package classroom.students;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    // Resolves the presenter through Koin
    @Override
    public final Object invoke() {
        ComponentCallbacks callbacksArg = this.callbacks;
        Qualifier qualifierArg = this.qualifier;
        Function0 parametersArg = this.parameters;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacksArg).get(Reflection.getOrCreateKotlinClass(StudentsPresenter.class), qualifierArg, parametersArg);
    }

    public PresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // 0 is the function's arity.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
