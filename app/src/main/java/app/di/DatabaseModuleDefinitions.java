package app.di;

import com.belriria.database.AppDatabase;
import app.database.dao.DeviceDao;
import app.database.dao.TokenDao;

/**
 * Registers AppDatabase, TokenDao, DeviceDao and AppComponent, all with the Single kind. Each gets
 * its own options from definitions.a(false, false) and an empty list.
 */
public final class DatabaseModuleDefinitions extends t.z.c.j implements t.z.b.l {
    public static final DatabaseModuleDefinitions INSTANCE = new DatabaseModuleDefinitions();

    public DatabaseModuleDefinitions() {
        super(1);
    }

    @Override // t.z.b.l
    public Object u(Object module) {
        l0.b.b.l.a definitions = (l0.b.b.l.a) module;
        l0.b.b.h.c single = l0.b.b.h.c.Single;
        t.z.c.i.f(definitions, "$receiver");
        AppDatabaseDefinition appDatabaseDefinition = AppDatabaseDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition = definitions.a;
        // A fresh options object is taken for every definition, never shared between them.
        l0.b.b.h.d options = definitions.a(false, false);
        t.v.p emptyList = t.v.p.o_2;
        l0.b.b.p.b.a(scopeDefinition, new l0.b.b.h.a<>(scopeDefinition, t.z.c.t_2.a(AppDatabase.class), null,
                appDatabaseDefinition, single, emptyList, options, null, null, 384), false, 2);
        TokenDaoDefinition tokenDaoDefinition = TokenDaoDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition2 = definitions.a;
        l0.b.b.h.d options2 = definitions.a(false, false);
        t.v.p emptyList2 = t.v.p.o_2;
        l0.b.b.p.b.a(scopeDefinition2, new l0.b.b.h.a<>(scopeDefinition2, t.z.c.t_2.a(TokenDao.class), null,
                tokenDaoDefinition, single, emptyList2, options2, null, null, 384), false, 2);
        DeviceDaoDefinition deviceDaoDefinition = DeviceDaoDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition3 = definitions.a;
        l0.b.b.h.d options3 = definitions.a(false, false);
        t.v.p emptyList3 = t.v.p.o_2;
        l0.b.b.p.b.a(scopeDefinition3, new l0.b.b.h.a<>(scopeDefinition3, t.z.c.t_2.a(DeviceDao.class), null,
                deviceDaoDefinition, single, emptyList3, options3, null, null, 384), false, 2);
        AppComponentDefinition appComponentDefinition = AppComponentDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition4 = definitions.a;
        l0.b.b.h.d options4 = definitions.a(false, false);
        t.v.p emptyList4 = t.v.p.o_2;
        l0.b.b.p.b.a(scopeDefinition4, new l0.b.b.h.a<>(scopeDefinition4, t.z.c.t_2.a(AppComponent.class), null,
                appComponentDefinition, single, emptyList4, options4, null, null, 384), false, 2);
        return t.s.a;
    }
}
