/*
 * Module body that registers the storage layer and the AppComponent in the given Module's root
 * scope; RoomDatabaseFactory builds appModule from it. For each of the four keys it pairs a
 * stateless definition function with a new BeanDefinition and saves it, then returns Unit for
 * Koin's module builder. The AppComponent definition saved last is the one that
 * ComponentInjectorC, HandlerFactory, ScopeFactory and the other AppComponent consumers get when
 * they resolve from this module, so under its Single kind they all share one component.
 */
package app.di;

import com.belriria.database.AppDatabase;
import app.database.dao.DeviceDao;
import app.database.dao.TokenDao;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Registers AppDatabase, TokenDao, DeviceDao and AppComponent, all with the Single kind. Each gets
 * its own options from definitions.a(false, false) and an empty list.
 */
public final class DatabaseModuleDefinitions extends Lambda implements Function1 {
    /**
     * Stateless shared instance that RoomDatabaseFactory passes to ModuleKt.module when it builds
     * appModule.
     */
    public static final DatabaseModuleDefinitions INSTANCE = new DatabaseModuleDefinitions();

    public DatabaseModuleDefinitions() {
        super(1);
    }

    public Object u(Object module) {
        Module definitions = (Module) module;
        // Every definition saved here uses this kind, so Koin builds each key's instance on first
        // lookup and returns that same instance afterwards.
        Kind single = Kind.Single;
        // The cast comes first: a null module passes it and is rejected here, while a non-Module
        // throws ClassCastException.
        Intrinsics.checkParameterIsNotNull(definitions, "$receiver");
        ApplicationDefinition appDatabaseDefinition = ApplicationDefinition.instance;
        ScopeDefinition scopeDefinition = definitions.getRootScope();
        // A fresh options object is taken for every definition, never shared between them.
        Options options = definitions.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Keyed by AppDatabase with no qualifier; ApplicationDefinition.instance creates the
        // database the first time it is requested.
        scopeDefinition.save(new BeanDefinition<>(scopeDefinition, Reflection.getOrCreateKotlinClass(AppDatabase.class), null,
                appDatabaseDefinition, single, emptyList, options, new Properties(), new Callbacks<>()), false);
        LessonDaoDefinition tokenDaoDefinition = LessonDaoDefinition.instance;
        ScopeDefinition scopeDefinition2 = definitions.getRootScope();
        Options options2 = definitions.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // The TokenDao key is paired with LessonDaoDefinition.instance; SyncDefinition2 resolves
        // this TokenDao to build a DefaultApiRepository.
        scopeDefinition2.save(new BeanDefinition<>(scopeDefinition2, Reflection.getOrCreateKotlinClass(TokenDao.class), null,
                tokenDaoDefinition, single, emptyList2, options2, new Properties(), new Callbacks<>()), false);
        SettingsDaoDefinition deviceDaoDefinition = SettingsDaoDefinition.instance;
        ScopeDefinition scopeDefinition3 = definitions.getRootScope();
        Options options3 = definitions.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // The DeviceDao key is paired with SettingsDaoDefinition.instance.
        scopeDefinition3.save(new BeanDefinition<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(DeviceDao.class), null,
                deviceDaoDefinition, single, emptyList3, options3, new Properties(), new Callbacks<>()), false);
        AppComponentDefinition appComponentDefinition = AppComponentDefinition.INSTANCE;
        ScopeDefinition scopeDefinition4 = definitions.getRootScope();
        Options options4 = definitions.makeOptions(false, false);
        EmptyList emptyList4 = EmptyList.INSTANCE;
        // appModule is built with createdAtStart false, so none of these singletons is created at
        // load time, and the order of saving does not change which instance a lookup gets.
        scopeDefinition4.save(new BeanDefinition<>(scopeDefinition4, Reflection.getOrCreateKotlinClass(AppComponent.class), null,
                appComponentDefinition, single, emptyList4, options4, new Properties(), new Callbacks<>()), false);
        // Unit is returned to satisfy the Function1 the module builder expects.
        return Unit.INSTANCE;
    }

    @Override // t.z.b.l
    public Object invoke(Object module) {
        return u(module);
    }
}
