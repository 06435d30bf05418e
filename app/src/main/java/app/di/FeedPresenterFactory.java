package app.di;

import app.data.repository.AssignmentRepository;
import com.app.data.repository.ClassroomRepository;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.classroom.assignment.generate.ModifyAssignmentViewModel;

/**
 * Builds a ModifyAssignmentViewModel from four repositories. ClassroomRepository comes through c;
 * AssignmentRepository, SkillStatsRepository and UserRepository come through scope.a, in that
 * order.
 */
public final class FeedPresenterFactory extends t.z.c.j implements t.z.b.p {
    public static final FeedPresenterFactory INSTANCE = new FeedPresenterFactory();

    public FeedPresenterFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        ClassroomRepository classroomRepository = (ClassroomRepository) e.c.b.a.a.c(scope, "$receiver", (l0.b.b.m.a) parameters, "it", ClassroomRepository.class, null, null);
        return new ModifyAssignmentViewModel(classroomRepository, (AssignmentRepository) scope.a(t.z.c.t_2.a(AssignmentRepository.class), null, null), (SkillStatsRepository) scope.a(t.z.c.t_2.a(SkillStatsRepository.class), null, null), (UserRepository) scope.a(t.z.c.t_2.a(UserRepository.class), null, null));
    }
}
