/*
 * Koin definition function that builds a new AssignmentActivity for a scope. invoke forwards to t,
 * and the one shared instance is what ClassroomModuleDefinition registers for AssignmentActivity
 * as a Kind.Single bean.
 */
package app.di;

import com.belriria.classroom.classrooms.AssignmentActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


public final class AssignmentActivityFactory extends Lambda implements Function2 {
    public static final AssignmentActivityFactory instance;

    public Object t(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        // Both arguments must be non-null, so a null scope or parameters object fails here before
        // any activity is built.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new AssignmentActivity();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return t(o, o1);
    }

    static {
        AssignmentActivityFactory factory = new AssignmentActivityFactory();
        instance = factory;
    }

    public AssignmentActivityFactory() {
        // Arity 2 tells the Kotlin runtime that this lambda takes the scope and the parameters.
        super(2);
    }
}
