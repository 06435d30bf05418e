package app.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belriria.database.AppDatabase;

import app.database.migration.Migrations;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Holds appModule, which is built from DatabaseModuleDefinitions, and the Room builder for
 * AppDatabase.
 */
public final class RoomDatabaseFactory {
  public static final Module appModule;

  static {
    // This runs once, when the class is initialised, so every reader of appModule gets the same
    // module.
    Module buildModule$default =
            ModuleKt.module(false, false, DatabaseModuleDefinitions.INSTANCE);
    appModule = buildModule$default;
  }

  // Room database builder with the 1 -> 2 migration.
  public static final AppDatabase buildDatabase(Application application) {
    Intrinsics.checkParameterIsNotNull(application, "applicationContext");
    AppDatabase database = Room.databaseBuilder(application, AppDatabase.class, "sample-classroom-database")
            .addCallback(new RoomDatabase.Callback() {})
            .addMigrations(Migrations.MIGRATION_1_2)
            .build();
    Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(\n  \u2026ION_1_2)\n        .build()");
    return database;
  }
}
