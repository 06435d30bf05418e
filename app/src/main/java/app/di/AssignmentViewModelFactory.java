package app.di;

import app.assignment.viewmodel.AssignmentViewModel;
import app.data.repository.AssignmentRepository;
import app.data.repository.UserRepository;

public final class AssignmentViewModelFactory extends t.z.c.j implements t.z.b.p {
    public static final AssignmentViewModelFactory instance;

    @Override
    public Object t(Object o, Object o1) {
        l0.b.b.p.a scope = (l0.b.b.p.a) o;
        // The first repository comes from both arguments and the second from the scope alone.
        Object assignmentRepository = e.c.b.a.a.c(scope, "$receiver", (l0.b.b.m.a) o1, "it",
            AssignmentRepository.class, null, null);
        Object userRepository = scope.a(t.z.c.t_2.a(UserRepository.class), null, null);
        // Argument order must match the AssignmentViewModel constructor: assignments first, then
        // users.
        return new AssignmentViewModel((AssignmentRepository)assignmentRepository, (UserRepository)userRepository);
    }

    static {
        AssignmentViewModelFactory factory = new AssignmentViewModelFactory();
        instance = factory;
    }

    public AssignmentViewModelFactory() {
        super(2);
    }
}
