/*
 * Koin definition that builds a ResetPasswordViewModel around the UserRepository taken from the
 * calling scope.
 */
package app.di;

import resetpassword.presenter.ResetPasswordViewModel;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a ResetPasswordViewModel; ClassroomModule2Definitions binds it as Factory, and
 * ScoreDefinition reads it for the presenter.
 */
public final class ProgressDefinition extends Lambda implements Function2 {
    /**
     * Passed by ClassroomModule2Definitions as the definition of the ResetPasswordViewModel
     * binding, which also gets the isViewModel property.
     */
    public static final ProgressDefinition instance = new ProgressDefinition();

    public ProgressDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Because that binding is Factory, ScoreDefinition's lookup of ResetPasswordViewModel runs
        // this again and gets a fresh view model.
        UserRepository userRepository = (UserRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new ResetPasswordViewModel(userRepository);
    }
}
