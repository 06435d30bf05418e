package app.di;

import app.common.Outlined;
import app.data.repository.ClassroomRepository;
import app.database.dao.TokenDao;

/**
 * Builds a ClassroomRepository on the TokenDao, which DatabaseModuleDefinitions registers with the
 * Single kind.
 */
public final class RepositoryDefinition extends t.z.c.j implements t.z.b.p {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override // t.z.b.p
    public Object t(Object receiver, Object params) {
        TokenDao tokenDao = (TokenDao) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) params,
                "it", TokenDao.class, null, null);
        return new ClassroomRepository(tokenDao);
    }
}
