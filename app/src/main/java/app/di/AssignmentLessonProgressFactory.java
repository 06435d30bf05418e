package app.di;

import app.classroom.launcher.LessonsPresenter;
import app.classroom.launcher.LessonsViewModel;
import app.classroom.contract.ClassroomView;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds a LessonsPresenter from a ClassroomView given as parameter 0 and a LessonsViewModel
 * resolved from the scope on every call.
 */
public final class AssignmentLessonProgressFactory extends j implements p {
    public static final AssignmentLessonProgressFactory INSTANCE = new AssignmentLessonProgressFactory();

    public AssignmentLessonProgressFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        ClassroomView view = (ClassroomView) OutlineSupport.getFirstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        LessonsViewModel viewModel = (LessonsViewModel) scope.a(t_2.a(LessonsViewModel.class), null, null);
        return new LessonsPresenter(view, viewModel);
    }
}
