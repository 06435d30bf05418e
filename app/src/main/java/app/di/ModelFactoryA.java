/*
 * A Koin definition function that resolves a UserRepository from the receiver scope and returns a
 * new PelmeTroViewModel built on it. invoke forwards to t. AssignmentRepositoryFactory triggers
 * this function whenever it resolves PelmeTroViewModel for a presenter.
 */
package app.di;

import app.data.repository.UserRepository;
import app.pelmetro.presenter.PelmeTroViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a PelmeTroViewModel from one UserRepository. AssignmentDataModuleDefinition
 * registers this factory with the Factory kind.
 */
public final class ModelFactoryA extends Lambda implements Function2 {
    public static final ModelFactoryA INSTANCE = new ModelFactoryA();

    public ModelFactoryA() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The repository lookup uses no qualifier and no parameters, and Koin throws if the scope
        // cannot supply a UserRepository.
        UserRepository userRepository = (UserRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new PelmeTroViewModel(userRepository);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
