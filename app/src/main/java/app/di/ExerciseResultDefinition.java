/*
 * Koin definition lambda that builds an AssignmentPresenter from two inputs: a StudentDetailsView
 * passed as the first definition parameter, and an AssignmentStudentViewModel resolved from the
 * receiving scope. Each call returns a new presenter.
 */
package app.di;

import assignment.student.state.AssignmentStudentViewModel;
import app.classroom.assignment.studentdetails.StudentDetailsView;
import assignment.student.ui.AssignmentPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ExerciseResultDefinition extends Lambda implements Function2 {
    public static final ExerciseResultDefinition instance = new ExerciseResultDefinition();

    public ExerciseResultDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
        // The view is taken by position, so a caller that passes another type first gets a
        // ClassCastException here.
        StudentDetailsView view = (StudentDetailsView) ((DefinitionParameters) it).component1();
        // Looked up by class alone, with no qualifier and no parameters.
        AssignmentStudentViewModel viewModel = (AssignmentStudentViewModel) scope.get(
                Reflection.getOrCreateKotlinClass(AssignmentStudentViewModel.class), null, null);
        return new AssignmentPresenter(view, viewModel);
    }
}
