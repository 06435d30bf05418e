/*
 * Koin factory function that builds a SkillStatsRepository from a TokenDao resolved from the scope
 * it is called with. invoke passes Koin's scope and parameters straight to t.
 */
package app.di;

import app.data.repository.SkillStatsRepository;
import app.database.dao.TokenDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a SkillStatsRepository from a TokenDao obtained through c. This is the same dependency
 * ViewModelFactory uses.
 */
public final class SessionFactory extends Lambda implements Function2 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Only the TokenDao is taken from the scope. The parameters are null-checked and otherwise
        // ignored, so every build uses the scope's TokenDao definition.
        TokenDao tokenDao = (TokenDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(TokenDao.class), null, null);
        return new SkillStatsRepository(tokenDao);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
