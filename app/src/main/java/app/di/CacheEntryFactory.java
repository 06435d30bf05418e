/*
 * Koin factory function that returns a fresh AssignmentAllResultViewModel on each invocation and
 * needs nothing from the scope. invoke forwards to t, which only checks that the scope and
 * parameters are non-null before constructing the view model.
 */
package app.di;

import app.assignment.allresult.presenter.AssignmentAllResultViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a new AssignmentAllResultViewModel on every call. Scope and parameters go only to f and
 * are otherwise unused.
 */
public final class CacheEntryFactory extends Lambda implements Function2 {
    public static final CacheEntryFactory INSTANCE = new CacheEntryFactory();

    public CacheEntryFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        // Both checks throw on a null argument, even though neither value is used afterwards.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        return new AssignmentAllResultViewModel();
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
