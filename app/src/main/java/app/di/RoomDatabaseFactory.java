package app.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.belriria.database.AppDatabase;
import com.belriria.database.AppDatabase_Impl;

import app.common.Outlined;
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

/**
 * Holds appModule, which is built from DatabaseModuleDefinitions, and the Room builder for
 * AppDatabase.
 */
public final class RoomDatabaseFactory {
  public static final l0.b.b.l.a appModule;

  static {
    // This runs once, when the class is initialised, so every reader of appModule gets the same
    // module.
    l0.b.b.l.a buildModule$default =
            t.a.a.a.u0.m.l1.a.u0(false, false, DatabaseModuleDefinitions.INSTANCE, 3);
    appModule = buildModule$default;
  }

  // Inlined Room database builder with the 1 -> 2 migration.
  public static final AppDatabase buildDatabase(Application application) {
    d0.u.o.b automaticMode = d0.u.o.b.AUTOMATIC;
    t.z.c.i.f(application, "applicationContext");
    d0.u.o.c migrationContainer = new d0.u.o.c();
    d0.u.o.a callback = new d0.u.o.a() {};
    ArrayList callbacks = new ArrayList<>();
    callbacks.add(callback);
    d0.u.u.a[] migrations = new d0.u.u.a[1];
    d0.u.u.a migration1To2 = Migrations.MIGRATION_1_2;
    int index = 0;
    migrations[0] = migration1To2;
    Set migrationVersions = new HashSet<>();
    for (; index < 1; index++) {
      d0.u.u.a migration = migrations[index];
      migrationVersions.add(migration.a);
      migrationVersions.add(migration.b);
    }
    // Migrations are keyed first by start version, then by end version. A second migration for the
    // same pair replaces the first and logs a warning under "ROOM".
    for (int position = 0; position < 1; position++) {
      d0.u.u.a migration = migrations[position];
      int startVersion = migration.a;
      int endVersion = migration.b;
      TreeMap<Integer, d0.u.u.a> targetMap = migrationContainer.a.get(startVersion);
      if (targetMap == null) {
        targetMap = new TreeMap<>();
        migrationContainer.a.put(startVersion, targetMap);
      }
      d0.u.u.a existing = targetMap.get(endVersion);
      if (existing != null) {
        Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
      }
      targetMap.put(endVersion, migration);
    }
    d0.u.o.b walMode = d0.u.o.b.WRITE_AHEAD_LOGGING;
    Executor ioExecutor = d0.c.a.a.a.d;
    d0.w.a.g.c helperFactory = new d0.w.a.g.c();
    d0.w.a.c.c_2 factory;
    if (-1L > 0L) {
      d0.u.d autoCloser = new d0.u.d(-1L, null, ioExecutor);
      factory = new d0.u.f(helperFactory, autoCloser);
    } else {
      factory = helperFactory;
    }
    if (automaticMode == null) {
      throw null;
    }
    // Write-ahead logging is used unless the activity service is missing or reports a low-RAM
    // device; in those cases TRUNCATE is used.
    ActivityManager activityManager = (ActivityManager) application.getSystemService("activity");
    d0.u.g configuration = new d0.u.g(application, "sample-classroom-database", factory, migrationContainer,
            callbacks, false,
            activityManager != null && !activityManager.isLowRamDevice() ? walMode : d0.u.o.b.TRUNCATE,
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
      // The class is initialised with AppDatabase's class loader and needs an accessible
      // no-argument constructor. Each failure is rethrown as a RuntimeException that names
      // AppDatabase.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
              AppDatabase.class.getClassLoader()).newInstance();
    } catch (ClassNotFoundException exception) {
      throw new RuntimeException(Outlined.stringBuilder("cannot find implementation for ")
              .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
              .toString());
    } catch (IllegalAccessException exception) {
      throw new RuntimeException(Outlined.stringBuilder("Cannot access the constructor")
              .append(AppDatabase.class.getCanonicalName()).toString());
    } catch (InstantiationException exception) {
      throw new RuntimeException(Outlined.stringBuilder("Failed to create an instance of ")
              .append(AppDatabase.class.getCanonicalName()).toString());
    }
    d0.u.o database = (d0.u.o) instance;
    if (database == null) {
      throw null;
    }
    AppDatabase_Impl databaseImpl = (AppDatabase_Impl) database;
    d0.u.p openHelper = new d0.u.p(configuration, new DatabaseSchemaValidator(databaseImpl, 2),
            "5ac5e0de45854174783f3fb5a823ec78", "1b0c63e7140ce179c3d6d3542736a655");
    Context context = configuration.b;
    String databaseName = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    d0.w.a.c.b helperConfiguration = new d0.w.a.c.b(context, databaseName, openHelper, false);
    // database.c has to be set here, because the two lookups below and the journal setting all
    // read it.
    d0.w.a.c helper = database.c = configuration.a.a(helperConfiguration);
    d0.u.s copyOpenHelper = database.m(d0.u.s.class, helper);
    if (copyOpenHelper != null) {
      copyOpenHelper.u = configuration;
    }
    // When the helper is auto-closing, the database and its invalidation tracker share its
    // autoCloser, and the autoCloser's callback runs invalidationTracker.c().
    d0.u.e_2 autoClosingHelper = database.m(d0.u.e_2.class, database.c);
    if (autoClosingHelper != null) {
      d0.u.d autoCloser = autoClosingHelper.q;
      database.i = autoCloser;
      d0.u.m invalidationTracker = database.d;
      invalidationTracker.d = autoCloser;
      autoCloser.c = () -> invalidationTracker.c();
    }
    // Write-ahead logging is enabled only when the configuration picked walMode, so a TRUNCATE
    // configuration leaves it off.
    boolean writeAheadLogging = configuration.i == walMode;
    database.c.setWriteAheadLoggingEnabled(writeAheadLogging);
    database.g = configuration.e;
    database.b = configuration.j;
    new ArrayDeque<>();
    database.e = configuration.h;
    database.f = writeAheadLogging;
    if (configuration.l) {
      d0.u.m invalidationTracker = database.d;
      Context trackerContext = configuration.b;
      String trackerName = configuration.c;
      new d0.u.n(trackerContext, trackerName, invalidationTracker, invalidationTracker.e_4.b);
    }
    // Because requiredConverters is empty, no bit in usedConverters is ever set, so any converter
    // in configuration.g makes the final loop throw.
    Map requiredConverters = Collections.emptyMap();
    BitSet usedConverters = new BitSet();
    for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
      Class daoClass = (Class) entry.getKey();
      for (Class converterClass : (List<Class>) entry.getValue()) {
        // The search runs from the end, so the last added matching converter wins. A result of -1
        // means nothing matched, and the build fails.
        int converterIndex = configuration.g.size() - 1;
        while (true) {
          if (converterIndex < 0) {
            converterIndex = -1;
            break;
          }
          if (converterClass.isAssignableFrom(configuration.g.get(converterIndex).getClass())) {
            usedConverters.set(converterIndex);
            break;
          }
          converterIndex--;
        }
        if (converterIndex < 0) {
          throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                  + daoClass.getCanonicalName() + " is missing in the database configuration.");
        }
        database.k.put(converterClass, configuration.g.get(converterIndex));
      }
    }
    for (int converterIndex = configuration.g.size() - 1; converterIndex >= 0; converterIndex--) {
      if (!usedConverters.get(converterIndex)) {
        Object converter = configuration.g.get(converterIndex);
        throw new IllegalArgumentException("Unexpected type converter " + converter
                + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
      }
    }
    t.z.c.i.b(database, "Room.databaseBuilder(\n  \u2026ION_1_2)\n        .build()");
    return (AppDatabase) database;
  }
}
