package app.di;

import app.common.Outlined;
import app.data.repository.DefaultApiRepository;
import app.database.dao.TokenDao;

/**
 * Builds a DefaultApiRepository from the TokenDao obtained through Outlined.getChecked.
 */
public final class SyncDefinition2 extends t.z.c.j implements t.z.b.p {
    public static final SyncDefinition2 INSTANCE = new SyncDefinition2();

    public SyncDefinition2() {
        super(2);
    }

    @Override // t.z.b.p
    public Object t(Object receiver, Object params) {
        TokenDao tokenDao = (TokenDao) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) params,
                "it", TokenDao.class, null, null);
        return new DefaultApiRepository(tokenDao);
    }
}
