/*
 * Arity-2 Koin builder that returns a ResultsPresenter and registers nothing itself. The caller
 * must pass the ResultsByFragmentView as the first definition parameter when requesting the
 * presenter, and the AssignmentViewModel comes from the scope.
 */
package app.di;

import app.assignment.viewmodel.AssignmentViewModel;
import app.classroom.assignment.modify.launch.ResultsPresenter;
import app.classroom.assignment.resultsby.fragment.ResultsByFragmentView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ResultsPresenter from a ResultsByFragmentView given as parameter 0 and a AssignmentViewModel resolved from the scope on every call.
 */
public final class SettingsModule extends Lambda implements Function2 {
    public static final SettingsModule INSTANCE = new SettingsModule();

    public SettingsModule() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // The view is read before the lookup, so a wrong first parameter throws ClassCastException
        // without touching the scope.
        ResultsByFragmentView view = (ResultsByFragmentView) ((DefinitionParameters) parameters).component1();
        // Each call looks the view model up again. Whether presenters share it follows the kind
        // AssignmentViewModel is registered with.
        AssignmentViewModel viewModel = (AssignmentViewModel) scope.get(Reflection.getOrCreateKotlinClass(AssignmentViewModel.class), null, null);
        return new ResultsPresenter(view, viewModel);
    }
}
