/*
 * Backs the app's Room database with two tables, token and device. createOpenHelper wires
 * RoomOpenHelper to DatabaseSchemaValidator, which calls back into dispatchOnCreate,
 * dispatchOnDestructiveMigration and openWith as the file is created, destructively migrated or
 * opened. The invalidation tracker watches both tables, clearAllTables empties them in one
 * transaction, and each DAO getter builds its DAO once over this database.
 */
package com.belriria.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.DatabaseSchemaValidator;
import app.database.dao.DeviceDao;
import app.database.dao.DeviceDaoImpl;
import app.database.dao.TokenDao;
import app.database.dao.TokenDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's annotation processor would generate for AppDatabase (written by hand, as
 * no processor runs in this build): the open helper with DatabaseSchemaValidator as its delegate,
 * the invalidation tracker for both tables and one lazily built instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Passed to RoomOpenHelper with the second hash below; Room compares them with the hash stored
     * in the database file when it opens.
     */
    public static final String IDENTITY_HASH = "5ac5e0de45854174783f3fb5a823ec78";

    public volatile TokenDao tokenDao;

    public volatile DeviceDao deviceDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
                new DatabaseSchemaValidator(this, 2), IDENTITY_HASH, "1b0c63e7140ce179c3d6d3542736a655");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables and no views, so only the token and device tables are
        // watched; these names must match the tables cleared in clearAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "token", "device");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed in the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `token`");
            _db.execSQL("DELETE FROM `device`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws, so the transaction is ended and rolled back if it
            // was never marked successful.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main file before VACUUM rebuilds
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction; when this call was nested in an outer one,
            // endTransaction leaves that one open and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, so Room finds no required type converter missing.
        _typeConvertersMap.put(TokenDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DeviceDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TokenDao tokenDao() {
        // Double-checked locking: the unlocked read skips the lock once the DAO exists, the second
        // check inside the lock stops two racing threads from each building one, and volatile
        // publishes the built instance to other threads.
        if (tokenDao != null) {
            return tokenDao;
        } else {
            synchronized (this) {
                if (tokenDao == null) {
                    tokenDao = new TokenDaoImpl(this);
                }
                return tokenDao;
            }
        }
    }

    @Override
    public DeviceDao deviceDao() {
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized (this) {
                if (deviceDao == null) {
                    deviceDao = new DeviceDaoImpl(this);
                }
                return deviceDao;
            }
        }
    }

    // The open-helper delegate (DatabaseSchemaValidator) lives in another package; these hand it the
    // callbacks and state that only a RoomDatabase subclass may touch.
    public void dispatchOnCreate(SupportSQLiteDatabase db) {
        // When callbacks are registered, each gets onCreate in the order it was added.
        if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(db);
            }
        }
    }

    public void dispatchOnDestructiveMigration(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(db);
            }
        }
    }

    public void openWith(SupportSQLiteDatabase db) {
        // The connection is stored and the tracker set up on it before any onOpen callback runs,
        // so callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(db);
            }
        }
    }
}
