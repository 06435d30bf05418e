package app.di;

import app.data.repository.UserRepository;
import app.auth.resetpassword.ui.ResetPasswordViewModel;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Despite its name, this builds a ResetPasswordViewModel from the UserRepository that getChecked
 * returns. AssignmentProgressFactory resolves that view model.
 */
public final class AssignmentStatusFactory extends j implements p {
    public static final AssignmentStatusFactory INSTANCE = new AssignmentStatusFactory();

    public AssignmentStatusFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        UserRepository userRepository = (UserRepository) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", UserRepository.class, null, null);
        return new ResetPasswordViewModel(userRepository);
    }
}
