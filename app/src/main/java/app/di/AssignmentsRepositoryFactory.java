package app.di;

import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.assignment.ui.ClassroomAssignmentsViewModel;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds a ClassroomAssignmentsViewModel. AssignmentRouterModuleDefinition registers this factory
 * with the Factory kind.
 */
public final class AssignmentsRepositoryFactory extends j implements p {
    public static final AssignmentsRepositoryFactory INSTANCE = new AssignmentsRepositoryFactory();

    public AssignmentsRepositoryFactory() {
        super(2);
    }

    /**
     * ClassroomRepository comes through getChecked. The other three repositories are resolved from
     * the scope by class, so all four must be available there.
     */
    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        ClassroomRepository classroomRepository = (ClassroomRepository) OutlineSupport.getChecked(scope, "$receiver",
                (l0.b.b.m.a) parameters, "it", ClassroomRepository.class, null, null);
        SkillStatsRepository skillStatsRepository = (SkillStatsRepository) scope.a(t_2.a(SkillStatsRepository.class),
                null, null);
        UserRepository userRepository = (UserRepository) scope.a(t_2.a(UserRepository.class), null, null);
        AssignmentRepository assignmentRepository = (AssignmentRepository) scope.a(t_2.a(AssignmentRepository.class),
                null, null);
        return new ClassroomAssignmentsViewModel(classroomRepository, skillStatsRepository, userRepository,
                assignmentRepository);
    }
}
