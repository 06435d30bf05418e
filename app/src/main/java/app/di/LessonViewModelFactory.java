package app.di;

import app.classroom.overview.ClassroomViewModel;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;

public final class LessonViewModelFactory extends t.z.c.j implements t.z.b.p {
    public static final LessonViewModelFactory instance;

    @Override
    public Object t(Object o, Object o1) {
        l0.b.b.p.a scope = (l0.b.b.p.a) o;
        // ClassroomRepository is taken from both arguments, and the other three come from the
        // scope.
        Object classroomRepository = e.c.b.a.a.c(scope, "$receiver", (l0.b.b.m.a) o1, "it",
            ClassroomRepository.class, null, null);
        Object userRepository = scope.a(t.z.c.t_2.a(UserRepository.class), null, null);
        Object assignmentRepository = scope.a(t.z.c.t_2.a(AssignmentRepository.class), null, null);
        Object skillStatsRepository = scope.a(t.z.c.t_2.a(SkillStatsRepository.class), null, null);
        // The four repositories are passed in constructor order: classroom, user, assignment,
        // skill stats. The casts throw if any lookup returns another type.
        return new ClassroomViewModel((ClassroomRepository)classroomRepository, (UserRepository)userRepository, (AssignmentRepository)assignmentRepository, (SkillStatsRepository)skillStatsRepository);
    }

    static {
        LessonViewModelFactory factory = new LessonViewModelFactory();
        instance = factory;
    }

    public LessonViewModelFactory() {
        super(2);
    }
}
