package app.di;

import app.data.repository.SkillStatsRepository;
import app.database.dao.TokenDao;

/**
 * Builds a SkillStatsRepository from a TokenDao obtained through c. This is the same dependency
 * ViewModelFactory uses.
 */
public final class SessionFactory extends t.z.c.j implements t.z.b.p {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        TokenDao tokenDao = (TokenDao) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) parameters, "it", TokenDao.class, null, null);
        return new SkillStatsRepository(tokenDao);
    }
}
