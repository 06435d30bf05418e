/*
 * invoke takes the Scope as receiver and DefinitionParameters as its second argument, so the
 * presenter can only be built when the caller passes the view along with the request.
 */
package app.di;

import app.classroom.overview.ClassroomOverviewPresenter;
import app.classroom.overview.ClassroomOverviewViewModel;
import app.classroom.overview.ui.ClassroomOverviewView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ClassroomOverviewPresenter from a ClassroomOverviewView given as parameter 0 and a ClassroomOverviewViewModel resolved from the scope on every call.
 */
public final class ClassroomOverviewPresenterFactory extends Lambda implements Function2 {
    public static final ClassroomOverviewPresenterFactory INSTANCE = new ClassroomOverviewPresenterFactory();

    public ClassroomOverviewPresenterFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        // The label names the destructured first parameter; the argument must be a non-null
        // DefinitionParameters or the cast below fails.
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // component1 is the first parameter given at the request; for example, passing
        // parametersOf(view) puts that view here. A parameter of another type fails the cast.
        ClassroomOverviewView view = (ClassroomOverviewView) ((DefinitionParameters) parameters).component1();
        // Resolved on every call. Since ClassroomViewModelModuleDefinition registers
        // ClassroomOverviewViewModel as Factory, each presenter built here gets its own new view
        // model.
        ClassroomOverviewViewModel viewModel = (ClassroomOverviewViewModel) scope.get(Reflection.getOrCreateKotlinClass(ClassroomOverviewViewModel.class), null, null);
        return new ClassroomOverviewPresenter(view, viewModel);
    }
}
