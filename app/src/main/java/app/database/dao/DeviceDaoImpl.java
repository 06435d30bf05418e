/*
 * Implements the device DAO directly on Room: an insertion adapter built in the constructor binds
 * an entity into INSERT OR REPLACE, insert runs that adapter in a transaction inside a
 * Completable, and get maps device rows back to entities inside a Single. Neither method touches
 * the database until subscribed, and each subscription reruns its callable.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.entity.DeviceEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceDaoImpl implements DeviceDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DeviceEntity> insertionAdapter;

    public DeviceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DeviceEntity>(database) {
            @Override // d0.u.j
            public void bind(SupportSQLiteStatement statement, DeviceEntity deviceEntity) {
                DeviceEntity deviceEntity2 = deviceEntity;
                // The adapter fills the two placeholders of createQuery in order: slot 1 gets the
                // id and slot 2 gets fcmToken.
                statement.bindLong(1, deviceEntity2.deviceId);
                String str = deviceEntity2.fcmToken;
                // A null token is bound as SQL NULL, which the fcmToken column allows.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `device` (`id`,`fcmToken`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override // app.database.dao.DeviceDao
    public Completable insert(final DeviceEntity deviceEntity) {
        Callable<Object> callable = new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                // The insert commits only if setTransactionSuccessful is reached; if the adapter
                // throws, endTransaction in finally ends the transaction uncommitted.
                DeviceDaoImpl.this.database.beginTransaction();
                try {
                    DeviceDaoImpl.this.insertionAdapter.insert(deviceEntity);
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override // app.database.dao.DeviceDao
    public Single<List<DeviceEntity>> get() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device LIMIT 1", 0);
        Callable<List<DeviceEntity>> callable = new Callable<List<DeviceEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<DeviceEntity> call() {
                Cursor cursor = DBUtil.query(DeviceDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fcmToken");
                    // Rows are read in cursor order; with LIMIT 1 the list has zero or one
                    // element, and an empty table gives an empty list rather than an error.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new DeviceEntity(cursor.getLong(idIndex), cursor.getString(fcmTokenIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    cursor.close();
                }
            }

            // The acquired query is released only when this callable is collected, so it stays
            // usable for every subscription to the Single.
            @Override // java.lang.Object
            public void finalize() {
                query.release();
            }
        };
        return RxRoom.createSingle(callable);
    }
}
