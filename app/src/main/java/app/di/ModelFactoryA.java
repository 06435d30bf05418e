package app.di;

import app.data.repository.UserRepository;
import app.pelmetro.presenter.PelmeTroViewModel;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Builds a PelmeTroViewModel from one UserRepository. AssignmentDataModuleDefinition
 * registers this factory with the Factory kind.
 */
public final class ModelFactoryA extends j implements p {
    public static final ModelFactoryA INSTANCE = new ModelFactoryA();

    public ModelFactoryA() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        UserRepository userRepository = (UserRepository) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", UserRepository.class, null, null);
        return new PelmeTroViewModel(userRepository);
    }
}
