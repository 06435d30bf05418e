package app.di;

import assignment.student.state.AssignmentStudentViewModel;
import app.classroom.assignment.studentdetails.StudentDetailsView;
import assignment.student.ui.AssignmentPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an AssignmentPresenter from a StudentDetailsView in the parameters and an
 * AssignmentStudentViewModel taken from the scope.
 */
public final class ExerciseResultDefinition extends Lambda implements Function2 {
    public static final ExerciseResultDefinition instance = new ExerciseResultDefinition();

    public ExerciseResultDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        // The view must be the first destructured parameter; a value of another type fails the
        // cast.
        StudentDetailsView view = (StudentDetailsView) e.c.b.a.a.h0(scope, "$receiver", (l0.b.b.m.a) it,
                "<name for destructuring parameter 0>");
        AssignmentStudentViewModel viewModel = (AssignmentStudentViewModel) scope.a(
                Reflection.getOrCreateKotlinClass(AssignmentStudentViewModel.class), null, null);
        return new AssignmentPresenter(view, viewModel);
    }
}
