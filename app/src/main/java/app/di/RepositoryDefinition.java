/*
 * Koin builder for ClassroomRepository, split in two. t null-checks its arguments, resolves the
 * TokenDao from the scope and wraps it. invoke, the entry point Koin calls, only forwards to t.
 */
package app.di;

import app.data.repository.ClassroomRepository;
import app.database.dao.TokenDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a ClassroomRepository on the TokenDao, which DatabaseModuleDefinitions registers with the
 * Single kind.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    public Object t(Object receiver, Object params) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // No qualifier is given, so this takes whichever TokenDao definition is loaded. The
        // parameters are never read.
        TokenDao tokenDao = (TokenDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(TokenDao.class), null, null);
        return new ClassroomRepository(tokenDao);
    }

    @Override // t.z.b.p
    public Object invoke(Object receiver, Object params) {
        // Forwarding keeps one code path, so the null checks in t run whether the builder is
        // reached through invoke or by calling t directly.
        return t(receiver, params);
    }
}
