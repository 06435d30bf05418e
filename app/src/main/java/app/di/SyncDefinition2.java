/*
 * Definition function that builds a new DefaultApiRepository on each call from the TokenDao
 * resolved out of its receiving scope.
 */
package app.di;

import app.data.repository.DefaultApiRepository;
import app.database.dao.TokenDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a DefaultApiRepository from the TokenDao obtained through Outlined.getChecked.
 */
public final class SyncDefinition2 extends Lambda implements Function2 {
    public static final SyncDefinition2 INSTANCE = new SyncDefinition2();

    public SyncDefinition2() {
        super(2);
    }

    /**
     * Only the receiver is used; the parameters are null-checked and ignored.
     */
    public Object t(Object receiver, Object params) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // TokenDao is registered with the Single kind in DatabaseModuleDefinitions, so
        // repositories built through that registration share one DAO instance.
        TokenDao tokenDao = (TokenDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(TokenDao.class), null, null);
        return new DefaultApiRepository(tokenDao);
    }

    @Override // t.z.b.p
    public Object invoke(Object receiver, Object params) {
        return t(receiver, params);
    }
}
