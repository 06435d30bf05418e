/*
 * A Koin definition function that builds a LessonsPresenter. The view comes from definition
 * parameter 0, and the LessonsViewModel is resolved from the receiver scope, where
 * AssignmentLessonFactory can supply it. invoke forwards to t. t destructures the parameters, then
 * resolves the view model and joins the two.
 */
package app.di;

import app.classroom.launcher.LessonsPresenter;
import app.classroom.launcher.LessonsViewModel;
import app.classroom.contract.ClassroomView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a LessonsPresenter from a ClassroomView given as parameter 0 and a LessonsViewModel
 * resolved from the scope on every call.
 */
public final class AssignmentLessonProgressFactory extends Lambda implements Function2 {
    public static final AssignmentLessonProgressFactory INSTANCE = new AssignmentLessonProgressFactory();
    /**
     * Another reference to the INSTANCE object, not a second instance.
     */
    public static final AssignmentLessonProgressFactory instance = INSTANCE;

    public AssignmentLessonProgressFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // The first definition parameter must be a ClassroomView; any other type fails this cast.
        ClassroomView view = (ClassroomView) ((DefinitionParameters) parameters).component1();
        // The view is read before the view model is resolved, so a wrong or missing parameter
        // fails before any view model is built.
        LessonsViewModel viewModel = (LessonsViewModel) scope.get(Reflection.getOrCreateKotlinClass(LessonsViewModel.class), null, null);
        return new LessonsPresenter(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
