/*
 * A Koin definition function that builds a ResetPasswordViewModel from the receiver scope's
 * UserRepository. invoke forwards to t. t rejects null arguments, ignores the parameters
 * otherwise, and resolves the repository by class alone.
 */
package app.di;

import app.data.repository.UserRepository;
import app.auth.resetpassword.ui.ResetPasswordViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Despite its name, this builds a ResetPasswordViewModel from the UserRepository that getChecked
 * returns. AssignmentProgressFactory resolves that view model.
 */
public final class AssignmentStatusFactory extends Lambda implements Function2 {
    public static final AssignmentStatusFactory INSTANCE = new AssignmentStatusFactory();
    /**
     * The same object as INSTANCE, under a second field name.
     */
    public static final AssignmentStatusFactory instance = INSTANCE;

    public AssignmentStatusFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Koin throws here if the scope has no unqualified UserRepository definition. The result
        // is a new view model on each call.
        UserRepository userRepository = (UserRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new ResetPasswordViewModel(userRepository);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
