package app.di;

import app.database.dao.TokenDao;
import com.belriria.database.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Returns the TokenDao of the scope's AppDatabase, which creates it on first use.
 */
public final class TokenDaoDefinition extends Lambda implements Function2 {
    public static final TokenDaoDefinition INSTANCE = new TokenDaoDefinition();

    public TokenDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        AppDatabase database = (AppDatabase) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        // The DAO is created once per database and kept by it.
        TokenDao tokenDao = database.tokenDao();
        return tokenDao;
    }
}
