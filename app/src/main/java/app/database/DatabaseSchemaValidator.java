/*
 * Room open-helper delegate for a database with a token table and a device table. It creates both
 * tables along with Room's master table, drops them on a destructive migration, and forwards
 * create and open events to the held database object. On validation it builds the expected layout
 * of each table by hand and compares it with the layout read from disk. Token is checked before
 * device, and the first mismatch ends the check with a failure.
 */
package app.database;

import com.belriria.database.AppDatabase_Impl;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Checks the token and device tables on disk against the layout this code expects.
 */
public class DatabaseSchemaValidator extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public DatabaseSchemaValidator(AppDatabase_Impl appDatabase_Impl, int i) {
        // The int is the schema version handed to RoomOpenHelper.Delegate.
        super(i);
        this.database = appDatabase_Impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`token` TEXT NOT NULL, `tokenForChat` TEXT, PRIMARY KEY(`token`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `fcmToken` TEXT, PRIMARY KEY(`id`))");
        // The master table stores the identity hash, which Room compares on later opens to detect
        // a changed schema.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(AppDatabase_Impl.IDENTITY_HASH));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `token`");
        db.execSQL("DROP TABLE IF EXISTS `device`");
        // Runs only after both tables are gone, so listeners see the emptied database.
        this.database.dispatchOnDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        this.database.dispatchOnCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        this.database.openWith(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers so migrations can alter tables freely.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // d0.u.p.a
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null, primary-key position, default value and
        // origin; "true, 1" means NOT NULL and the first key column, while "false, 0" means
        // nullable and outside the key.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
        // These columns must stay in step with the CREATE TABLE statements in Migrations; change
        // both together.
        hashMap.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, 1));
        hashMap.put("tokenForChat", new TableInfo.Column("tokenForChat", "TEXT", false, 0, null, 1));
        // Empty sets declare that neither foreign keys nor indices are expected.
        HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
        TableInfo expectedTokenTable = new TableInfo("token", hashMap, hashSet, hashSet2);
        // Reads the live table's columns from the database itself, so the check sees what is
        // actually on disk.
        TableInfo foundTokenTable = TableInfo.read(db, "token");
        if (!expectedTokenTable.equals(foundTokenTable)) {
            // The message carries both layouts so the differing column can be read off directly.
            return new RoomOpenHelper.ValidationResult(false,
                    "token(com.belriria.database.entity.TokenEntity).\n Expected:\n" + expectedTokenTable + "\n Found:\n" + foundTokenTable);
        }
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(2);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
        HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
        TableInfo expectedDeviceTable = new TableInfo("device", hashMap2, hashSet3, hashSet4);
        TableInfo foundDeviceTable = TableInfo.read(db, "device");
        if (!expectedDeviceTable.equals(foundDeviceTable)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "device(com.belriria.database.entity.DeviceEntity).\n Expected:\n" + expectedDeviceTable + "\n Found:\n" + foundDeviceTable);
        }
        // Reached only when both tables match, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
