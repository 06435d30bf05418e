/*
 * Koin builder for InviteStudentsPresenter. ShopModuleDefinition registers it as a Factory under
 * the InviteStudentRenderer type, so a request for InviteStudentRenderer yields this presenter.
 * The caller supplies the view as the first definition parameter, and the view model is resolved
 * from the scope.
 */
package app.di;

import app.classroom.invite.student.InviteStudentView;
import app.classroom.invite.students.InviteStudentsPresenter;
import app.classroom.invite.students.InviteStudentsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a InviteStudentsPresenter from a InviteStudentView given as parameter 0 and a InviteStudentsViewModel resolved from the scope on every call.
 */
public final class InviteStudentsPresenterFactory extends Lambda implements Function2 {
    public static final InviteStudentsPresenterFactory INSTANCE = new InviteStudentsPresenterFactory();

    public InviteStudentsPresenterFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // The view is read first, so a parameter of the wrong type fails with ClassCastException
        // before the view model lookup.
        InviteStudentView view = (InviteStudentView) ((DefinitionParameters) parameters).component1();
        // ShopModuleDefinition registers InviteStudentsViewModel as Factory, so when that module
        // is loaded each presenter built here gets its own new view model.
        InviteStudentsViewModel viewModel = (InviteStudentsViewModel) scope.get(Reflection.getOrCreateKotlinClass(InviteStudentsViewModel.class), null, null);
        return new InviteStudentsPresenter(view, viewModel);
    }
}
