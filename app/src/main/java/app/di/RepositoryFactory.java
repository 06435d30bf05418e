/*
 * Koin factory function that builds a ClassroomListPresenter from a view supplied as the first
 * definition parameter and a ClassroomListViewModel resolved from the scope. StorageDefinition
 * registers it as a Factory under ImageUploadView, so callers resolving that type must pass the
 * view with each request.
 */
package app.di;

import app.classroom.dashboard.ClassroomListPresenter;
import app.classroom.dashboard.ClassroomListViewModel;
import app.classroom.list.ClassroomDetailView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ClassroomListPresenter from a view taken from the call parameters and a
 * ClassroomListViewModel obtained through scope.a.
 */
public final class RepositoryFactory extends Lambda implements Function2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // A parameter that is not a ClassroomDetailView fails this cast.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        ClassroomDetailView view = (ClassroomDetailView) ((DefinitionParameters) parameters).component1();
        // The view model is resolved only after the view parameter has been read and cast, and
        // with no parameters of its own, so the view is never handed to it.
        return new ClassroomListPresenter(view, (ClassroomListViewModel) scope.get(Reflection.getOrCreateKotlinClass(ClassroomListViewModel.class), null, null));
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
