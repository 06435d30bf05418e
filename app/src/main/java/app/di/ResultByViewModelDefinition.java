/*
 * Koin builder that returns a new ResultByViewModel with no constructor arguments. It resolves
 * nothing, so it needs no other definition to be loaded.
 */
package app.di;

import app.classroom.assignment.modify.launch.ResultByViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a ResultByViewModel directly; the scope and parameters are null-checked but never used.
 */
public final class ResultByViewModelDefinition extends Lambda implements Function2 {
    public static final ResultByViewModelDefinition INSTANCE = new ResultByViewModelDefinition();

    public ResultByViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // This is a new object per call. Whether callers share it depends only on the kind this
        // builder is registered with.
        return new ResultByViewModel();
    }
}
