package app.di;

import app.data.repository.AssignmentRepository;
import app.database.dao.TokenDao;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Builds an AssignmentRepository whose only dependency is the TokenDao that getChecked returns.
 */
public final class ModelFactoryB extends j implements p {
    public static final ModelFactoryB INSTANCE = new ModelFactoryB();

    public ModelFactoryB() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        TokenDao tokenDao = (TokenDao) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", TokenDao.class, null, null);
        return new AssignmentRepository(tokenDao);
    }
}
