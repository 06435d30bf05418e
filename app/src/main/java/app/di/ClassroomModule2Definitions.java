/*
 * Module body lambda: given the Module under construction, it saves three definitions into that
 * module's root scope and returns Unit. AppComponentHolder is a Single, kept as one instance after
 * its first lookup. ResetPasswordViewModel and ResetPasswordStateContract are Factory beans, made
 * anew on each lookup. The contract is produced by ScoreDefinition, which in turn resolves the
 * ResetPasswordViewModel registered here, so both definitions must be in the loaded modules.
 */
package app.di;

import resetpassword.presenter.ResetPasswordViewModel;
import resetpassword.view.ResetPasswordStateContract;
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

public final class ClassroomModule2Definitions extends Lambda implements Function1 {
    /**
     * Stateless, so this one instance is what ClassroomModule2 hands to the module builder.
     */
    public static final ClassroomModule2Definitions INSTANCE = new ClassroomModule2Definitions();

    public ClassroomModule2Definitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module receiver = (Module) o;
        Kind factory = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        AppComponentHolderDefinition holderDefinition = AppComponentHolderDefinition.instance;
        ScopeDefinition scopeDefinition = receiver.getRootScope();
        Options options = receiver.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        // No qualifier (null) and no secondary bind types (empty list); the false flag does not
        // force an override of an existing definition for this type.
        scopeDefinition.save(
                new BeanDefinition<>(scopeDefinition, Reflection.getOrCreateKotlinClass(AppComponentHolder.class), null,
                        holderDefinition, Kind.Single, emptyList, options, new Properties(), new Callbacks<>()), false);
        ProgressDefinition progressDefinition = ProgressDefinition.instance;
        ScopeDefinition scopeDefinition2 = receiver.getRootScope();
        Options options2 = receiver.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        BeanDefinition viewModelBean = new BeanDefinition<>(scopeDefinition2,
                Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), null, progressDefinition, factory,
                emptyList2, options2, new Properties(), new Callbacks<>());
        scopeDefinition2.save(viewModelBean, false);
        // Flagged after saving, with the same flag Koin's viewModel DSL sets, so the bean is
        // treated as an Android ViewModel.
        viewModelBean.getProperties().set("isViewModel", true);
        ScoreDefinition scoreDefinition = ScoreDefinition.instance;
        ScopeDefinition scopeDefinition3 = receiver.getRootScope();
        Options options3 = receiver.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // Callers must pass a ResetPasswordView as the first parameter, because ScoreDefinition
        // reads it by position.
        scopeDefinition3.save(
                new BeanDefinition<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(ResetPasswordStateContract.class),
                        null, scoreDefinition, factory, emptyList3, options3, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
