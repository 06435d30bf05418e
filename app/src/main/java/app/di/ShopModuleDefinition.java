/*
 * Module declaration run when ShopModule builds its module. It saves three definitions into the
 * module's root scope, each pairing a type with its builder. The entries depend on one another. A
 * request for InviteStudentRenderer runs InviteStudentsPresenterFactory, which reads the view from
 * the caller's parameters and resolves InviteStudentsViewModel from the second entry. It returns
 * Unit, as a module lambda must.
 */
package app.di;

import app.classroom.invite.student.InviteStudentRenderer;
import app.classroom.invite.students.InviteStudentsViewModel;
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
 * Fills a module with the invite-students entries. AppComponentHolderE uses the Single kind;
 * InviteStudentsViewModel and InviteStudentRenderer use Factory.
 */
public final class ShopModuleDefinition extends Lambda implements Function1 {
    public static final ShopModuleDefinition INSTANCE = new ShopModuleDefinition();

    public ShopModuleDefinition() {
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
        ScopeDefinition scope1 = module.getRootScope();
        // BeanDefinition arguments in order: owning scope, primary type, no qualifier, builder,
        // kind, no secondary types, options with override and eager creation off, empty
        // properties, no callbacks.
        scope1.save(new BeanDefinition<>(scope1, Reflection.getOrCreateKotlinClass(AppComponentHolderE.class), null, ComponentFactory.instance, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition scope2 = module.getRootScope();
        BeanDefinition viewModelDefinition2 = new BeanDefinition<>(scope2, Reflection.getOrCreateKotlinClass(InviteStudentsViewModel.class), null, UserProfileFactory.instance, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        scope2.save(viewModelDefinition2, false);
        // Only the InviteStudentsViewModel entry gets the isViewModel property. The holder and
        // renderer entries do not.
        viewModelDefinition2.getProperties().set("isViewModel", true);
        ScopeDefinition scope3 = module.getRootScope();
        // This entry is Factory, so each renderer request builds a new presenter. Through the
        // Factory entry above, it also builds a new view model with it.
        scope3.save(new BeanDefinition<>(scope3, Reflection.getOrCreateKotlinClass(InviteStudentRenderer.class), null, InviteStudentsPresenterFactory.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
