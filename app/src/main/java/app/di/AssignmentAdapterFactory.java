/*
 * A Koin definition function for an AssignmentPresenter. The caller supplies the view through the
 * definition parameters, and the view model comes from the scope. invoke forwards to t, which
 * destructures parameter 0, resolves AssignmentViewModel by class and pairs the two.
 */
package app.di;

import app.assignment.viewmodel.AssignmentViewModel;
import app.assignment.actions.AssignmentPresenter;
import assignment.details.view.AssignmentDetailsView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an AssignmentPresenter from an AssignmentDetailsView given as parameter 0 and an
 * AssignmentViewModel resolved from the scope on every call.
 */
public final class AssignmentAdapterFactory extends Lambda implements Function2 {
    public static final AssignmentAdapterFactory INSTANCE = new AssignmentAdapterFactory();

    public AssignmentAdapterFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // component1 reads parameter 0, and the cast needs an AssignmentDetailsView. A caller that
        // passes another type gets a ClassCastException.
        AssignmentDetailsView view = (AssignmentDetailsView) ((DefinitionParameters) parameters).component1();
        // Resolved again on each call, so whether two presenters share a view model depends on how
        // AssignmentViewModel is registered.
        AssignmentViewModel viewModel = (AssignmentViewModel) scope.get(Reflection.getOrCreateKotlinClass(AssignmentViewModel.class), null, null);
        return new AssignmentPresenter(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
