/*
 * Migration from schema version 1 to 2 that creates the token and device tables with the columns
 * the DAOs read and write.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migrations {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override // d0.u.u.a
        public void migrate(SupportSQLiteDatabase db) {
            // IF NOT EXISTS skips any table that is already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`token` TEXT PRIMARY KEY NOT NULL, `tokenForChat` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER PRIMARY KEY NOT NULL, `fcmToken` TEXT)");
        }
    };
}
