/*
 * A Koin definition function that builds an AssignmentListPresenter from a caller-supplied
 * AssignmentsView and the ClassroomAssignmentsViewModel in the receiver scope. invoke forwards to
 * t. The view model definition uses the Factory kind, so each presenter gets a new view model,
 * built by AssignmentsRepositoryFactory from four repositories.
 */
package app.di;

import app.assignment.ui.AssignmentListPresenter;
import app.assignment.ui.ClassroomAssignmentsViewModel;
import app.assignment.list2.AssignmentsView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an AssignmentListPresenter. AssignmentRouterModuleDefinition registers this factory under
 * AssignmentsPresenter.
 */
public final class AssignmentUseCaseFactory extends Lambda implements Function2 {
    public static final AssignmentUseCaseFactory INSTANCE = new AssignmentUseCaseFactory();

    public AssignmentUseCaseFactory() {
        super(2);
    }

    /**
     * Parameter 0 must be an AssignmentsView. ClassroomAssignmentsViewModel is resolved from the
     * scope on every call.
     */
    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // component1 reads parameter 0. A caller that passes a value other than an AssignmentsView
        // gets a ClassCastException here, before any view model is built.
        AssignmentsView view = (AssignmentsView) ((DefinitionParameters) parameters).component1();
        ClassroomAssignmentsViewModel viewModel = (ClassroomAssignmentsViewModel) scope.get(
                Reflection.getOrCreateKotlinClass(ClassroomAssignmentsViewModel.class), null, null);
        // For example, resolving AssignmentsPresenter twice yields two AssignmentListPresenter
        // objects with separate view models that share whichever repositories are singles.
        return new AssignmentListPresenter(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
