package app.di;

import app.data.repository.UserRepository;
import app.database.dao.TokenDao;

/**
 * Builds a UserRepository from a TokenDao obtained through c. ProfileDefinition registers it under
 * the Single kind.
 */
public final class ViewModelFactory extends t.z.c.j implements t.z.b.p {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        TokenDao tokenDao = (TokenDao) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) parameters, "it", TokenDao.class, null, null);
        return new UserRepository(tokenDao);
    }
}
