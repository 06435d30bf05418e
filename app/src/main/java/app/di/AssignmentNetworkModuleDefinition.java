package app.di;

import app.data.repository.SkillStatsRepository;
import app.classroom.skills.overview.StudentProfileViewModel;
import app.profile.interest.ProfilePresenter;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Registers LoginComponentHolder and SkillStatsRepository as Single, then StudentProfileViewModel
 * and ProfilePresenter with the Factory kind, in the root scope.
 */
public final class AssignmentNetworkModuleDefinition extends Lambda implements Function1 {
    public static final AssignmentNetworkModuleDefinition INSTANCE = new AssignmentNetworkModuleDefinition();

    public AssignmentNetworkModuleDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module2 = (Module) receiver;
        Kind kind = Kind.Factory;
        Kind kind2 = Kind.Single;
        Intrinsics.checkParameterIsNotNull(module2, "$receiver");
        LoginHolderFactory loginHolderFactory = LoginHolderFactory.INSTANCE;
        ScopeDefinition rootScope = module2.getRootScope();
        Options options = module2.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        rootScope.save(
                new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(LoginComponentHolder.class), null, loginHolderFactory, kind2,
                        emptyList, options, new Properties(), new Callbacks<>()), false);
        SessionFactory sessionFactory = SessionFactory.INSTANCE;
        ScopeDefinition rootScope2 = module2.getRootScope();
        Options options2 = module2.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // AssignmentsRepositoryFactory also resolves SkillStatsRepository from its scope by class,
        // so this registration is shared beyond this module.
        rootScope2.save(
                new BeanDefinition<>(rootScope2, Reflection.getOrCreateKotlinClass(SkillStatsRepository.class), null, sessionFactory, kind2,
                        emptyList2, options2, new Properties(), new Callbacks<>()), false);
        AccountPresenterFactory accountPresenterFactory = AccountPresenterFactory.INSTANCE;
        ScopeDefinition rootScope3 = module2.getRootScope();
        Options options3 = module2.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // AssignmentCourseFactory pulls this view model when it builds the ProfilePresenter
        // registered below.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScope3, Reflection.getOrCreateKotlinClass(StudentProfileViewModel.class), null,
                accountPresenterFactory, kind, emptyList3, options3, new Properties(), new Callbacks<>());
        rootScope3.save(viewModelDefinition, false);
        // Only the view-model definition goes through W0, matching the sibling module definitions.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        AssignmentCourseFactory courseFactory = AssignmentCourseFactory.INSTANCE;
        ScopeDefinition rootScope4 = module2.getRootScope();
        Options options4 = module2.makeOptions(false, false);
        EmptyList emptyList4 = EmptyList.INSTANCE;
        rootScope4.save(
                new BeanDefinition<>(rootScope4, Reflection.getOrCreateKotlinClass(ProfilePresenter.class), null, courseFactory, kind, emptyList4,
                        options4, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
