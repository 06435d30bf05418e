package app.di;

import app.data.repository.UserRepository;
import app.classroom.launcher.LessonsViewModel;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Builds a LessonsViewModel from one UserRepository. AssignmentLessonProgressFactory resolves this
 * view model by class.
 */
public final class AssignmentLessonFactory extends j implements p {
    public static final AssignmentLessonFactory INSTANCE = new AssignmentLessonFactory();

    public AssignmentLessonFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        UserRepository userRepository = (UserRepository) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", UserRepository.class, null, null);
        return new LessonsViewModel(userRepository);
    }
}
