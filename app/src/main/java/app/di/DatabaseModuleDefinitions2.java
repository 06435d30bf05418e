/*
 * Module body lambda for DatabaseModule: it saves three definitions into the module's root scope
 * and returns Unit. StoreComponent is a Single built by FactoryDefinition. VocabularyViewModel is
 * a Factory built by DatabaseDaoDefinition. The VocabularyPresenter binding is a Factory built by
 * ResultDefinition, which resolves a VocabularyViewModel only when a presenter is looked up.
 * Because that resolution happens at lookup time, the order of these saves does not affect that
 * dependency.
 */
package app.di;

import app.classroom.vocabulary.VocabularyViewModel;
import classroom.vocabulary.VocabularyPresenter;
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

public final class DatabaseModuleDefinitions2 extends Lambda implements Function1 {
    /**
     * Shared stateless instance that DatabaseModule passes to the module builder.
     */
    public static final DatabaseModuleDefinitions2 INSTANCE = new DatabaseModuleDefinitions2();

    public DatabaseModuleDefinitions2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module receiver = (Module) o;
        Kind factory = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        FactoryDefinition factoryDefinition = FactoryDefinition.instance;
        ScopeDefinition scopeDefinition = receiver.getRootScope();
        Options options = receiver.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Single kind: after the first lookup every request gets the same StoreComponent; the
        // qualifier is null and the secondary-type list is empty.
        scopeDefinition.save(
                new BeanDefinition<>(scopeDefinition, Reflection.getOrCreateKotlinClass(StoreComponent.class), null,
                        factoryDefinition, Kind.Single, emptyList, options, new Properties(), new Callbacks<>()), false);
        DatabaseDaoDefinition databaseDaoDefinition = DatabaseDaoDefinition.instance;
        ScopeDefinition scopeDefinition2 = receiver.getRootScope();
        Options options2 = receiver.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // Factory kind, so each time the presenter definition runs it gets a new
        // VocabularyViewModel.
        BeanDefinition viewModelBean = new BeanDefinition<>(scopeDefinition2,
                Reflection.getOrCreateKotlinClass(VocabularyViewModel.class), null, databaseDaoDefinition, factory,
                emptyList2, options2, new Properties(), new Callbacks<>());
        scopeDefinition2.save(viewModelBean, false);
        // Set on the saved bean object itself, marking it as an Android ViewModel the way Koin's
        // viewModel DSL does.
        viewModelBean.getProperties().set("isViewModel", true);
        ResultDefinition resultDefinition = ResultDefinition.instance;
        ScopeDefinition scopeDefinition3 = receiver.getRootScope();
        Options options3 = receiver.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        scopeDefinition3.save(
                new BeanDefinition<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(VocabularyPresenter.class),
                        null, resultDefinition, factory, emptyList3, options3, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
