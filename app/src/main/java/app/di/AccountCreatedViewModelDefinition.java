/*
 * Koin definition lambda: it takes the Scope as receiver and the definition parameters as its
 * second argument, and returns a new AccountCreatedViewModel on each call.
 */
package app.di;

import app.data.repository.UserRepository;
import app.teacher.accountcreated.AccountCreatedViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds an AccountCreatedViewModel around the UserRepository from the scope.
 */
public final class AccountCreatedViewModelDefinition extends Lambda implements Function2 {
    public static final AccountCreatedViewModelDefinition INSTANCE = new AccountCreatedViewModelDefinition();

    public AccountCreatedViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The second argument is only null-checked; nothing in it is used.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Resolved by class alone, with no qualifier and no parameters; the cast assumes the scope
        // returns a UserRepository.
        UserRepository userRepository = (UserRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new AccountCreatedViewModel(userRepository);
    }
}
