/*
 * Koin factory function that builds a UserRepository from a TokenDao resolved from the scope it is
 * called with. The definition parameters are null-checked and ignored, and invoke delegates to t.
 */
package app.di;

import app.data.repository.UserRepository;
import app.database.dao.TokenDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a UserRepository from a TokenDao obtained through c. ProfileDefinition registers it under
 * the Single kind.
 */
public final class ViewModelFactory extends Lambda implements Function2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        TokenDao tokenDao = (TokenDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(TokenDao.class), null, null);
        // A new UserRepository is returned on each call; any sharing comes from the kind of the
        // definition that uses this builder.
        return new UserRepository(tokenDao);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
