/*
 * Implements the token DAO directly on Room with three paths: an insertion adapter runs INSERT OR
 * REPLACE inside a Completable, a shared DELETE statement runs synchronously on the caller's
 * thread, and a Single reads every token row into entities. insert and getTokens run only when
 * subscribed, while deleteAll runs at once.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.entity.TokenEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenDaoImpl implements TokenDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TokenEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public TokenDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds token to slot 1 and tokenForChat to slot 2, binding each null as SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter<TokenEntity>(database) {
            @Override // d0.u.j
            public void bind(SupportSQLiteStatement statement, TokenEntity tokenEntity) {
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
            public String createQuery() {
                // token is the primary key, so inserting a token that already exists replaces its
                // row; for example, a new tokenForChat overwrites the old one.
                return "INSERT OR REPLACE INTO `token` (`token`,`tokenForChat`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        // One compiled DELETE is kept and handed out through acquire and release instead of being
        // rebuilt on each call.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override // d0.u.t_2
            public String createQuery() {
                return "DELETE FROM token";
            }
        };
    }

    @Override // app.database.dao.TokenDao
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins, so every exit path, success or
        // failure, has to release it.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
            throw throwable;
        }
        // This line is reached only after setTransactionSuccessful, so ending the transaction here
        // commits the delete.
        this.database.endTransaction();
        // Release the shared statement so it can be reused
        this.deleteAllStatement.release(statement);
    }

    @Override // app.database.dao.TokenDao
    public Completable insert(final TokenEntity tokenEntity) {
        Callable<Object> callable = new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                // The insert commits only if setTransactionSuccessful runs; if the adapter throws,
                // finally ends the transaction uncommitted and the Completable errors.
                TokenDaoImpl.this.database.beginTransaction();
                try {
                    TokenDaoImpl.this.insertionAdapter.insert(tokenEntity);
                    TokenDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    TokenDaoImpl.this.database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override // app.database.dao.TokenDao
    public Single<List<TokenEntity>> getTokens() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM token", 0);
        Callable<List<TokenEntity>> callable = new Callable<List<TokenEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<TokenEntity> call() {
                Cursor cursor = DBUtil.query(TokenDaoImpl.this.database, query, false, null);
                try {
                    // getColumnIndexOrThrow fails the Single if either column is missing from the
                    // result.
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int tokenForChatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tokenForChat");
                    // Rows map one to one into entities; an empty table yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new TokenEntity(cursor.getString(tokenIndex), cursor.getString(tokenForChatIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // Releasing the query only when the callable is collected keeps it valid across
            // repeated subscriptions.
            @Override // java.lang.Object
            public void finalize() {
                query.release();
            }
        };
        return RxRoom.createSingle(callable);
    }
}
