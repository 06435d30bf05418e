package app.di;

import resetpassword.presenter.ResetPasswordViewModel;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a ResetPasswordViewModel; ClassroomModule2Definitions binds it as Factory, and
 * ScoreDefinition reads it for the presenter.
 */
public final class ProgressDefinition extends Lambda implements Function2 {
    public static final ProgressDefinition instance = new ProgressDefinition();

    public ProgressDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        UserRepository userRepository = (UserRepository) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) it, "it", UserRepository.class, null, null);
        return new ResetPasswordViewModel(userRepository);
    }
}
