/*
 * Koin definition lambda that hands out the TokenDao cached on the scope's AppDatabase. It creates
 * a TokenDaoImpl on first use and stores it in the database's tokenDao field, so every later call
 * returns that same object.
 */
package app.di;

import app.database.dao.TokenDao;
import app.database.dao.TokenDaoImpl;
import com.belriria.database.AppDatabase;
import com.belriria.database.AppDatabase_Impl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class LessonDaoDefinition extends Lambda implements Function2 {
    public static final LessonDaoDefinition instance = new LessonDaoDefinition();

    public LessonDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Cast to AppDatabase_Impl to reach its tokenDao field directly.
        AppDatabase_Impl database = (AppDatabase_Impl) (AppDatabase) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        TokenDao tokenDao = database.tokenDao;
        // Fast path: once the field is set, no lock is taken.
        if (tokenDao != null) {
            return tokenDao;
        }
        // The DAO is created once per database, guarded by the database instance.
        synchronized (database) {
            // Checked again under the lock so that two threads which both saw null build only one
            // TokenDaoImpl.
            if (database.tokenDao == null) {
                database.tokenDao = new TokenDaoImpl(database);
            }
            tokenDao = database.tokenDao;
        }
        return tokenDao;
    }
}
