package app.database.migration;

public final class Migrations {
    public static final d0.u.u.a MIGRATION_1_2 = new d0.u.u.a(1, 2) {
        @Override // d0.u.u.a
        public void a(d0.w.a.b db) {
            // IF NOT EXISTS lets this run even when either table is already present; columns must
            // match DatabaseSchemaValidator.
            db.a("CREATE TABLE IF NOT EXISTS `token` (`token` TEXT PRIMARY KEY NOT NULL, `tokenForChat` TEXT)");
            db.a("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER PRIMARY KEY NOT NULL, `fcmToken` TEXT)");
        }
    };
}
