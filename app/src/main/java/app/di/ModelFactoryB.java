/*
 * A Koin definition function that builds an AssignmentRepository from the TokenDao resolved in the
 * receiver scope. invoke forwards to t. t null-checks both arguments, does not read the
 * parameters, and constructs a new repository on each call.
 */
package app.di;

import app.data.repository.AssignmentRepository;
import app.database.dao.TokenDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds an AssignmentRepository whose only dependency is the TokenDao that getChecked returns.
 */
public final class ModelFactoryB extends Lambda implements Function2 {
    public static final ModelFactoryB INSTANCE = new ModelFactoryB();

    public ModelFactoryB() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The TokenDao is resolved by class alone, and a scope without an unqualified TokenDao
        // makes Koin throw here.
        TokenDao tokenDao = (TokenDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(TokenDao.class), null, null);
        return new AssignmentRepository(tokenDao);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
