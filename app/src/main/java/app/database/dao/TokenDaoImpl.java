package app.database.dao;

import android.database.Cursor;

import app.database.entity.TokenEntity;

import d0.u.j;
import d0.u.o;
import d0.u.q;
import d0.u.r;
import d0.u.t_2;
import d0.w.a.f;

import g0.c.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenDaoImpl implements TokenDao {
    public final o database;
    public final j<TokenEntity> insertionAdapter;
    public final t_2 deleteAllStatement;

    public TokenDaoImpl(o database) {
        this.database = database;
        this.insertionAdapter = new j<TokenEntity>(database) {
            @Override // d0.u.j
            public void e(f statement, TokenEntity tokenEntity) {
                TokenEntity tokenEntity2 = tokenEntity;
                String str = tokenEntity2.token;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = tokenEntity2.tokenForChat;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
            }

            @Override
            public String c() {
                // OR REPLACE makes inserting an existing token overwrite its tokenForChat instead
                // of failing.
                return "INSERT OR REPLACE INTO `token` (`token`,`tokenForChat`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        this.deleteAllStatement = new t_2(database) {
            @Override // d0.u.t_2
            public String c() {
                return "DELETE FROM token";
            }
        };
    }

    @Override // app.database.dao.TokenDao
    public void deleteAll() {
        this.database.b();
        // The statement comes from a shared holder; both exit paths below call database.d() once
        // and then hand the statement back.
        f statement = this.deleteAllStatement.a();
        this.database.c();
        try {
            // Removes every row; an already empty table is not an error.
            statement.executeUpdateDelete();
            this.database.l();
        } catch (Throwable throwable) {
            // The failure path closes the c() pair and returns the statement before rethrowing, so
            // nothing stays held after an exception.
            this.database.d();
            this.deleteAllStatement.d(statement);
            throw throwable;
        }
        this.database.d();
        // Release the shared statement so it can be reused
        t_2 deleteStatement = this.deleteAllStatement;
        // The flag is cleared only when this statement is the holder's cached one; any other
        // instance leaves it untouched.
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
    }

    @Override // app.database.dao.TokenDao
    public g0.c.b insert(final TokenEntity tokenEntity) {
        Callable<Object> callable = new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                // d() is in finally, so it follows c() on every path; l() runs only after a
                // successful insert.
                TokenDaoImpl.this.database.c();
                try {
                    TokenDaoImpl.this.insertionAdapter.f(tokenEntity);
                    TokenDaoImpl.this.database.l();
                    return null;
                } finally {
                    TokenDaoImpl.this.database.d();
                }
            }
        };
        g0.c.t.b.b.a(callable, "callable is null");
        return new g0.c.t.e.a.a(callable);
    }

    @Override // app.database.dao.TokenDao
    public k<List<TokenEntity>> getTokens() {
        // No LIMIT: every stored row is returned, or an empty list when the table is empty.
        final q query = q.h("SELECT * FROM token", 0);
        Callable<List<TokenEntity>> callable = new Callable<List<TokenEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<TokenEntity> call() {
                Cursor cursor = c0.a.b.b.a.i0(TokenDaoImpl.this.database, query, false, null);
                try {
                    int tokenIndex = c0.a.b.b.a.G(cursor, "token");
                    int tokenForChatIndex = c0.a.b.b.a.G(cursor, "tokenForChat");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new TokenEntity(cursor.getString(tokenIndex), cursor.getString(tokenForChatIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so a failure while reading rows still releases the cursor.
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                query.i();
            }
        };
        r source = new r(callable);
        g0.c.t.b.b.a(source, "source is null");
        return new g0.c.t.e.d.a(source);
    }
}
