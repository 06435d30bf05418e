package app.di;

import app.data.repository.AssignmentRepository;
import app.assignment.actions.AssignmentDetailsViewModel;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Despite its name, this builds an AssignmentDetailsViewModel. Its only dependency is the
 * AssignmentRepository that getChecked returns.
 */
public final class ConfigFactory extends j implements p {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AssignmentRepository assignmentRepository = (AssignmentRepository) OutlineSupport.getChecked(
                (l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) parameters, "it", AssignmentRepository.class, null,
                null);
        return new AssignmentDetailsViewModel(assignmentRepository);
    }
}
