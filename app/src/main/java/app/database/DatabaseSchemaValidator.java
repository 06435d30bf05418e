package app.database;

import com.belriria.database.AppDatabase_Impl;

import d0.u.p;
import d0.w.a.b;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Checks the token and device tables on disk against the layout this code expects.
 */
public class DatabaseSchemaValidator extends p.a {
    public final AppDatabase_Impl database;

    public DatabaseSchemaValidator(AppDatabase_Impl appDatabase_Impl, int i) {
        super(i);
        this.database = appDatabase_Impl;
    }

    @Override // d0.u.p.a
    public p.b a(b db) {
        HashMap<String, d0.u.v.b.a> hashMap = new HashMap<>(2);
        // These columns must stay in step with the CREATE TABLE statements in Migrations; change
        // both together.
        hashMap.put("token", new d0.u.v.b.a("token", "TEXT", true, 1, null, 1));
        hashMap.put("tokenForChat", new d0.u.v.b.a("tokenForChat", "TEXT", false, 0, null, 1));
        HashSet<d0.u.v.b.b_2> hashSet = new HashSet<>(0);
        HashSet<d0.u.v.b.d> hashSet2 = new HashSet<>(0);
        d0.u.v.b expectedTokenTable = new d0.u.v.b("token", hashMap, hashSet, hashSet2);
        d0.u.v.b foundTokenTable = d0.u.v.b.a(db, "token");
        if (!expectedTokenTable.equals(foundTokenTable)) {
            // The message carries both layouts so the differing column can be read off directly.
            return new p.b(false,
                    "token(com.belriria.database.entity.TokenEntity).\n Expected:\n" + expectedTokenTable + "\n Found:\n" + foundTokenTable);
        }
        HashMap<String, d0.u.v.b.a> hashMap2 = new HashMap<>(2);
        hashMap2.put("id", new d0.u.v.b.a("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("fcmToken", new d0.u.v.b.a("fcmToken", "TEXT", false, 0, null, 1));
        HashSet<d0.u.v.b.b_2> hashSet3 = new HashSet<>(0);
        HashSet<d0.u.v.b.d> hashSet4 = new HashSet<>(0);
        d0.u.v.b expectedDeviceTable = new d0.u.v.b("device", hashMap2, hashSet3, hashSet4);
        d0.u.v.b foundDeviceTable = d0.u.v.b.a(db, "device");
        if (!expectedDeviceTable.equals(foundDeviceTable)) {
            return new p.b(false,
                    "device(com.belriria.database.entity.DeviceEntity).\n Expected:\n" + expectedDeviceTable + "\n Found:\n" + foundDeviceTable);
        }
        return new p.b(true, null);
    }
}
