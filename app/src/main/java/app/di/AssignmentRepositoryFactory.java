/*
 * A Koin definition function that builds a PelmeTroPresenterImpl from a caller-supplied
 * LessonListView and a PelmeTroViewModel resolved from the receiver scope. invoke forwards to t.
 * Because AssignmentDataModuleDefinition registers both this function and ModelFactoryA as
 * factories, each resolution builds a new presenter and a new view model.
 */
package app.di;

import app.pelmetro.presenter.PelmeTroPresenterImpl;
import app.pelmetro.presenter.PelmeTroViewModel;
import app.pelmetro.view.LessonListView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a PelmeTroPresenterImpl. AssignmentDataModuleDefinition registers this factory
 * under LessonListCallback.
 */
public final class AssignmentRepositoryFactory extends Lambda implements Function2 {
    public static final AssignmentRepositoryFactory INSTANCE = new AssignmentRepositoryFactory();

    public AssignmentRepositoryFactory() {
        super(2);
    }

    /**
     * The caller passes a LessonListView as parameter 0. A value of any other type fails the cast
     * with ClassCastException.
     */
    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        LessonListView view = (LessonListView) ((DefinitionParameters) parameters).component1();
        // Resolving the view model runs ModelFactoryA, which resolves a UserRepository in turn, so
        // a missing repository fails here.
        PelmeTroViewModel viewModel = (PelmeTroViewModel) scope.get(Reflection.getOrCreateKotlinClass(PelmeTroViewModel.class),
                null, null);
        // For example, two LessonListCallback lookups with the same view give two presenters, each
        // with its own PelmeTroViewModel.
        return new PelmeTroPresenterImpl(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
