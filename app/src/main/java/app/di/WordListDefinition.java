/*
 * Koin definition with no dependencies that constructs an AssignmentStudentDetailsViewModel
 * through its no-argument constructor on each call.
 */
package app.di;

import assignment.student.ui.AssignmentStudentDetailsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an AssignmentStudentDetailsViewModel directly; the scope and parameters are null-checked
 * but never used.
 */
public final class WordListDefinition extends Lambda implements Function2 {
    public static final WordListDefinition instance = new WordListDefinition();

    public WordListDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        // Casting first means a wrongly typed argument throws ClassCastException, while null
        // passes the casts and reaches the checks below.
        DefinitionParameters params = (DefinitionParameters) it;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // Nothing is cached here; each invocation yields a separate view model.
        return new AssignmentStudentDetailsViewModel();
    }
}
