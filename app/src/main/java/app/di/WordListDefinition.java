package app.di;

import assignment.student.ui.AssignmentStudentDetailsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        l0.b.b.m.a params = (l0.b.b.m.a) it;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        return new AssignmentStudentDetailsViewModel();
    }
}
