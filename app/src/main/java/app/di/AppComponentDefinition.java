/*
 * Supplies a Koin definition function that takes a scope and lookup parameters, uses neither
 * beyond null checks, and returns a brand-new AppComponent.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Each call returns a new AppComponent; DatabaseModuleDefinitions registers this definition with
 * the Single kind.
 */
public final class AppComponentDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance; DatabaseModuleDefinitions hands this object to Koin as the
     * AppComponent factory.
     */
    public static final AppComponentDefinition INSTANCE = new AppComponentDefinition();

    public AppComponentDefinition() {
        super(2);
    }

    public Object t(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // Both checks throw at once if Koin passes null, so nothing is built from a null scope or
        // parameter list.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new AppComponent();
    }

    @Override // t.z.b.p
    public Object invoke(Object receiver, Object params) {
        return t(receiver, params);
    }
}
