/*
 * Module declaration run when LeaderboardModule builds its module. It saves four definitions into
 * the module's root scope, each pairing a type with the builder that makes it. ExerciseDefinition
 * builds LeaderboardComponent, CacheDefinition builds LeaderboardViewModel, QuizDefinition builds
 * LeaderboardWeekPresenter and LessonDefinition builds LeaderboardWeekPresenterContract. It
 * returns Unit, as a module lambda must.
 */
package app.di;

import app.classroom.leaderboard.LeaderboardViewModel;
import app.classroom.roster.LeaderboardWeekPresenter;
import app.leaderboard.week.view.LeaderboardWeekPresenterContract;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Fills a module with the leaderboard entries. LeaderboardComponent uses the Single kind;
 * LeaderboardViewModel, LeaderboardWeekPresenter and LeaderboardWeekPresenterContract use Factory.
 */
public final class LeaderboardModuleDefinition extends Lambda implements Function1 {
    public static final LeaderboardModuleDefinition INSTANCE = new LeaderboardModuleDefinition();

    public LeaderboardModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // The kinds are kept in locals. Single builds one instance per Koin container on first
        // lookup, and Factory runs the builder on every lookup.
        Kind factoryKind = Kind.Factory;
        Kind singleKind = Kind.Single;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        // Each save fetches the root scope again. All four entries land in that same root scope
        // and none in a named scope.
        ScopeDefinition scope1 = module.getRootScope();
        // BeanDefinition arguments in order: owning scope, primary type, no qualifier, builder,
        // kind, no secondary types, options with override and eager creation off, empty
        // properties, no callbacks.
        scope1.save(new BeanDefinition<>(scope1, Reflection.getOrCreateKotlinClass(LeaderboardComponent.class), null, ExerciseDefinition.instance, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition scope2 = module.getRootScope();
        BeanDefinition viewModelDefinition2 = new BeanDefinition<>(scope2, Reflection.getOrCreateKotlinClass(LeaderboardViewModel.class), null, CacheDefinition.instance, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        scope2.save(viewModelDefinition2, false);
        // Only two entries, LeaderboardViewModel and LeaderboardWeekPresenter, get the isViewModel
        // property. The component and contract entries do not.
        viewModelDefinition2.getProperties().set("isViewModel", true);
        ScopeDefinition scope3 = module.getRootScope();
        BeanDefinition viewModelDefinition3 = new BeanDefinition<>(scope3, Reflection.getOrCreateKotlinClass(LeaderboardWeekPresenter.class), null, QuizDefinition.instance, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        scope3.save(viewModelDefinition3, false);
        viewModelDefinition3.getProperties().set("isViewModel", true);
        ScopeDefinition scope4 = module.getRootScope();
        // The contract type has its own builder. Requesting LeaderboardWeekPresenterContract runs
        // LessonDefinition, not the QuizDefinition entry above.
        scope4.save(new BeanDefinition<>(scope4, Reflection.getOrCreateKotlinClass(LeaderboardWeekPresenterContract.class), null, LessonDefinition.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
