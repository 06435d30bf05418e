/*
 * A Koin definition function that builds a ModifyAssignmentPresenterImpl from a caller-supplied
 * ResultsByScreenView and the ModifyAssignmentViewModel in the receiver scope. invoke forwards to
 * t. AssignmentsModuleDefinition registers both this function and the view model's as factories,
 * so each resolution creates a new presenter around a new view model.
 */
package app.di;

import app.classroom.assignment.generate.ModifyAssignmentViewModel;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.view.ResultsByScreenView;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ModifyAssignmentPresenterImpl. AssignmentsModuleDefinition registers this factory under
 * ResultsByScreenPresenter with the Factory kind.
 */
public final class ModifyAssignmentPresenterFactory extends Lambda implements Function2 {
    /**
     * Stateless shared instance, so the module registration can hold it without capturing per-call
     * state.
     */
    public static final ModifyAssignmentPresenterFactory INSTANCE = new ModifyAssignmentPresenterFactory();

    public ModifyAssignmentPresenterFactory() {
        super(2);
    }

    /**
     * The caller must pass a ResultsByScreenView as parameter 0. ModifyAssignmentViewModel is
     * resolved from the scope on every call.
     */
    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // The view is read from the parameters first, so a missing or wrongly typed view fails
        // before any view model is built.
        ResultsByScreenView view = (ResultsByScreenView) ((DefinitionParameters) parameters).component1();
        // Resolving the view model runs FeedPresenterFactory, the factory that
        // AssignmentsModuleDefinition registers for ModifyAssignmentViewModel.
        ModifyAssignmentViewModel viewModel = (ModifyAssignmentViewModel) scope.get(Reflection.getOrCreateKotlinClass(ModifyAssignmentViewModel.class),
                null, null);
        // For example, two ResultsByScreenPresenter lookups with the same view produce two
        // presenters with separate view models.
        return new ModifyAssignmentPresenterImpl(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
