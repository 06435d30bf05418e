/*
 * Koin builder for ProfileSettingsPresenter, which StoreModuleDefinition registers as a Factory
 * under that same type. The caller passes the ProfileSettingsView as the first definition
 * parameter, and the view model comes from the scope.
 */
package app.di;

import app.account.settings.ProfileSettingsPresenter;
import app.account.settings.ProfileSettingsViewModel;
import app.profile.settings.view.ProfileSettingsView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ProfileSettingsPresenter from a ProfileSettingsView given as parameter 0 and a ProfileSettingsViewModel resolved from the scope on every call.
 */
public final class ProfileSettingsPresenterFactory extends Lambda implements Function2 {
    public static final ProfileSettingsPresenterFactory INSTANCE = new ProfileSettingsPresenterFactory();

    public ProfileSettingsPresenterFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // The view is taken before the lookup, so a parameter of the wrong type throws
        // ClassCastException without resolving anything.
        ProfileSettingsView view = (ProfileSettingsView) ((DefinitionParameters) parameters).component1();
        // This resolves the Factory entry that StoreModuleDefinition saves, which runs
        // ProfileSettingsViewModelDefinition. So every presenter gets a newly built view model.
        ProfileSettingsViewModel viewModel = (ProfileSettingsViewModel) scope.get(Reflection.getOrCreateKotlinClass(ProfileSettingsViewModel.class), null, null);
        return new ProfileSettingsPresenter(view, viewModel);
    }
}
