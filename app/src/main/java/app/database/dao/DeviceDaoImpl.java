package app.database.dao;

import android.database.Cursor;

import app.database.entity.DeviceEntity;

import d0.u.j;
import d0.u.o;
import d0.u.q;
import d0.u.r;
import d0.w.a.f;

import g0.c.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceDaoImpl implements DeviceDao {
    public final o database;
    public final j<DeviceEntity> insertionAdapter;

    public DeviceDaoImpl(o database) {
        this.database = database;
        this.insertionAdapter = new j<DeviceEntity>(database) {
            @Override // d0.u.j
            public void e(f statement, DeviceEntity deviceEntity) {
                DeviceEntity deviceEntity2 = deviceEntity;
                statement.bindLong(1, deviceEntity2.deviceId);
                String str = deviceEntity2.fcmToken;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
            }

            @Override
            public String c() {
                // OR REPLACE makes an insert with an existing id overwrite that row instead of
                // failing on the primary key.
                return "INSERT OR REPLACE INTO `device` (`id`,`fcmToken`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override // app.database.dao.DeviceDao
    public g0.c.b insert(final DeviceEntity deviceEntity) {
        Callable<Object> callable = new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                // d() is in finally, so it follows c() on both success and failure; l() is reached
                // only when the insert did not throw.
                DeviceDaoImpl.this.database.c();
                try {
                    DeviceDaoImpl.this.insertionAdapter.f(deviceEntity);
                    DeviceDaoImpl.this.database.l();
                    return null;
                } finally {
                    DeviceDaoImpl.this.database.d();
                }
            }
        };
        g0.c.t.b.b.a(callable, "callable is null");
        return new g0.c.t.e.a.a(callable);
    }

    @Override // app.database.dao.DeviceDao
    public k<List<DeviceEntity>> get() {
        // LIMIT 1 caps the result at one row; with no stored device the list comes back empty.
        final q query = q.h("SELECT * FROM device LIMIT 1", 0);
        Callable<List<DeviceEntity>> callable = new Callable<List<DeviceEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<DeviceEntity> call() {
                Cursor cursor = c0.a.b.b.a.i0(DeviceDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = c0.a.b.b.a.G(cursor, "id");
                    int fcmTokenIndex = c0.a.b.b.a.G(cursor, "fcmToken");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new DeviceEntity(cursor.getLong(idIndex), cursor.getString(fcmTokenIndex)));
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
