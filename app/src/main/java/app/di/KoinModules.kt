/*
 * Top-level Module values that name each holder's module for the application's module list. Kotlin
 * initializes all of a file's top-level properties together when the file class is first used. So
 * reading any one of these values initializes every holder listed here, and that builds every
 * module. The names do not always follow the holder, and some holders supply two fields.
 */
package app.di

import org.koin.core.module.Module

/*
 * The Koin modules BaseApplication starts, under the names it imports. Each is the module its Java
 * holder builds once, when that class is first initialized.
 */

val roomModule: Module = RoomDatabaseFactory.appModule
val analyticsModule: Module = AnalyticsModule.module
val profileModule: Module = ProfileModule.module
val networkModule: Module = NetworkModule.module
val repositoryModule: Module = RepositoryModule.module
val activityModule: Module = ClassroomModule.activityModule
val assignmentModule: Module = AssignmentModule.assignmentModule
val storageModule: Module = StorageModule.module
val storeModule: Module = StoreModule.module
val userModule: Module = UserModule.module
val networkClientModule: Module = NetworkClientModule.module
val analyticsTrackerModule: Module = AnalyticsTrackerModule.module
val assignmentRouterModule: Module = AssignmentRouterModule.module
val classroomActivityModule: Module = ClassroomModule2.module
/**
 * ClassroomModules supplies both activityModule and viewModelModule, exposed here as
 * assignmentActivityModule and assignmentViewModelModule. ClassroomModule also supplies an
 * activityModule and a viewModelModule, read above and below.
 */
val assignmentActivityModule: Module = ClassroomModules.activityModule
val syncModule: Module = SyncModule.module
val assignmentsModule: Module = AssignmentsModule.module
val serviceModule: Module = ServiceModule.module
val classroomViewModelModule: Module = ClassroomViewModelModule.module
val assignmentViewModelModule: Module = ClassroomModules.viewModelModule
val viewModelModule: Module = ClassroomModule.viewModelModule
val classroomModule: Module = ClassroomModule3.classroomModule
val assignmentNetworkModule: Module = AssignmentNetworkModule.module
val databaseModule: Module = DatabaseModule.module
val lessonModule: Module = LessonModule.lessonModule
val shopModule: Module = ShopModule.module
/**
 * AppModule sits in app.di.module, so it is named in full here. roomModule above reads a different
 * field with the same name, appModule on RoomDatabaseFactory.
 */
val appModule: Module = app.di.module.AppModule.appModule
val assignmentDataModule: Module = AssignmentDataModule.module
val leaderboardModule: Module = LeaderboardModule.module
