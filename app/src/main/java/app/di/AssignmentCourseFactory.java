package app.di;

import app.classroom.skills.overview.SkillsOverviewPresenter;
import app.classroom.skills.overview.StudentProfileViewModel;
import app.profile.interest.StudentProfileView;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds a SkillsOverviewPresenter. AssignmentNetworkModuleDefinition registers this factory under
 * ProfilePresenter.
 */
public final class AssignmentCourseFactory extends j implements p {
    public static final AssignmentCourseFactory INSTANCE = new AssignmentCourseFactory();

    public AssignmentCourseFactory() {
        super(2);
    }

    /**
     * Parameter 0 must be a StudentProfileView. StudentProfileViewModel is resolved from the
     * scope, where the same module definition registers it.
     */
    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        StudentProfileView view = (StudentProfileView) OutlineSupport.getFirstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        StudentProfileViewModel viewModel = (StudentProfileViewModel) scope.a(t_2.a(StudentProfileViewModel.class),
                null, null);
        return new SkillsOverviewPresenter(view, viewModel);
    }
}
