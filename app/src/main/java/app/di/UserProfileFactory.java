package app.di;

import app.classroom.invite.students.InviteStudentsViewModel;
import app.data.repository.ClassroomRepository;

public final class UserProfileFactory extends t.z.c.j implements t.z.b.p {
    public static final UserProfileFactory instance;

    @Override
    public Object t(Object o, Object o1) {
        // Each call builds a new InviteStudentsViewModel around the ClassroomRepository obtained
        // from both arguments.
        Object classroomRepository = e.c.b.a.a.c((l0.b.b.p.a) o, "$receiver", (l0.b.b.m.a) o1, "it",
            ClassroomRepository.class, null, null);
        return new InviteStudentsViewModel((ClassroomRepository)classroomRepository);
    }

    static {
        UserProfileFactory factory = new UserProfileFactory();
        instance = factory;
    }

    public UserProfileFactory() {
        super(2);
    }
}
