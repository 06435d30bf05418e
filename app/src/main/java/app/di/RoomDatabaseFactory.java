/*
 * Exposes the Koin appModule built from DatabaseModuleDefinitions and builds an AppDatabase by
 * hand the way Room's builder does. buildDatabase gathers the single 1 to 2 migration and an empty
 * callback into a DatabaseConfiguration, picks the journal mode from the device's RAM class, loads
 * the generated implementation class by reflection and initialises it with that configuration.
 * Every call creates and initialises a new database instance, and the Application argument must be
 * non-null.
 */
package app.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.belriria.database.AppDatabase;
import com.belriria.database.AppDatabase_Impl;

import app.database.DatabaseSchemaValidator;
import app.database.migration.Migrations;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RoomDatabaseFactory {
  /**
   * Assigned once in the static initialiser, when the class is first loaded.
   */
  public static final Module appModule;

  static {
    Module buildModule$default =
            ModuleKt.module(false, false, DatabaseModuleDefinitions.INSTANCE);
    appModule = buildModule$default;
  }

  // Inlined Room database builder with the 1 -> 2 migration.
  public static final AppDatabase buildDatabase(Application application) {
    // Requested mode is AUTOMATIC; it is resolved further down to WAL or TRUNCATE rather than
    // passed on as is.
    RoomDatabase.JournalMode automaticMode = RoomDatabase.JournalMode.AUTOMATIC;
    Intrinsics.checkParameterIsNotNull(application, "applicationContext");
    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
    // Anonymous callback that overrides nothing, so creating or opening the database runs no extra
    // code.
    RoomDatabase.Callback callback = new RoomDatabase.Callback() {};
    ArrayList callbacks = new ArrayList<>();
    callbacks.add(callback);
    Migration[] migrations = new Migration[1];
    Migration migration1To2 = Migrations.MIGRATION_1_2;
    int index = 0;
    migrations[0] = migration1To2;
    Set migrationVersions = new HashSet<>();
    // Each migration adds its start and end versions; with only the 1 to 2 migration the set ends
    // as {1, 2}.
    for (; index < 1; index++) {
      Migration migration = migrations[index];
      migrationVersions.add(migration.startVersion);
      migrationVersions.add(migration.endVersion);
    }
    // Registering the migration lets Room step an existing version 1 file up to version 2.
    migrationContainer.addMigrations(migrations);
    RoomDatabase.JournalMode walMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
    // Room's shared IO executor, passed below for both queries and transactions.
    Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
    FrameworkSQLiteOpenHelperFactory helperFactory = new FrameworkSQLiteOpenHelperFactory();
    SupportSQLiteOpenHelper.Factory factory;
    if (-1L > 0L) {
      // Auto-closing (a Room 2.4 builder option) is off: the timeout is -1.
    } else {
      // With no auto-close timeout, the plain framework factory opens the SQLite file directly.
      factory = helperFactory;
    }
    if (automaticMode == null) {
      throw null;
    }
    // The string key "activity" is the value of Context.ACTIVITY_SERVICE.
    ActivityManager activityManager = (ActivityManager) application.getSystemService("activity");
    // WAL is used unless the activity service is missing or reports a low-RAM device; for example,
    // on a low-RAM device the mode becomes TRUNCATE, and with no ActivityManager it also falls
    // back to TRUNCATE.
    DatabaseConfiguration configuration = new DatabaseConfiguration(application, "sample-classroom-database", factory, migrationContainer,
            callbacks, false,
            activityManager != null && !activityManager.isLowRamDevice() ? walMode : RoomDatabase.JournalMode.TRUNCATE,
            ioExecutor, ioExecutor, false, true, false, null, null, null, null, null);
    String packageName = AppDatabase.class.getPackage().getName();
    String canonicalName = AppDatabase.class.getCanonicalName();
    // The package is dropped, dots become underscores, and "_Impl" is appended. So AppDatabase in
    // com.belriria.database becomes com.belriria.database.AppDatabase_Impl, and a nested Outer.Inner
    // becomes Outer_Inner_Impl.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
            .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // Loaded and initialised through AppDatabase's own class loader; newInstance needs an
      // accessible no-argument constructor on the generated class.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
              AppDatabase.class.getClassLoader()).newInstance();
    } catch (ClassNotFoundException exception) {
      // Each reflective failure is rethrown as an unchecked RuntimeException naming AppDatabase,
      // so a missing generated class surfaces at the first buildDatabase call.
      throw new RuntimeException(new StringBuilder("cannot find implementation for ")
              .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
              .toString());
    } catch (IllegalAccessException exception) {
      throw new RuntimeException(new StringBuilder("Cannot access the constructor")
              .append(AppDatabase.class.getCanonicalName()).toString());
    } catch (InstantiationException exception) {
      throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
              .append(AppDatabase.class.getCanonicalName()).toString());
    }
    RoomDatabase database = (RoomDatabase) instance;
    if (database == null) {
      throw null;
    }
    AppDatabase_Impl databaseImpl = (AppDatabase_Impl) database;
    // Opens the helper with the schema check and applies the journal mode, executors, callbacks and
    // type converters of the configuration.
    database.init(configuration);
    // Throws IllegalStateException if the instance were null; the message only labels the builder
    // expression.
    Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(\n  \u2026ION_1_2)\n        .build()");
    // Returned as the abstract AppDatabase type, so callers never depend on the generated class.
    return (AppDatabase) database;
  }
}
