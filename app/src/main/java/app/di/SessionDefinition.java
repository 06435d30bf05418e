/*
 * Koin definition lambda that builds a ClassroomSettingsPresenter from two inputs: an
 * AssignLessonView passed as the first definition parameter, and a ClassroomSettingsViewModel
 * resolved from the receiving scope. UserModuleDefinitions registers it as a factory, so each
 * lookup gets a new presenter.
 */
package app.di;

import app.classroom.settings.AssignLessonView;
import app.classroom.settings.ClassroomSettingsPresenter;
import app.classroom.settings.ClassroomSettingsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SessionDefinition extends Lambda implements Function2 {
    public static final SessionDefinition instance = new SessionDefinition();

    public SessionDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
        // Read by position, so the caller must put the AssignLessonView first or this cast throws
        // a ClassCastException.
        AssignLessonView view = (AssignLessonView) ((DefinitionParameters) it).component1();
        // Resolved by class alone; RecordDefinition builds this view model from the two
        // repositories.
        ClassroomSettingsViewModel viewModel = (ClassroomSettingsViewModel) scope.get(
                Reflection.getOrCreateKotlinClass(ClassroomSettingsViewModel.class), null, null);
        return new ClassroomSettingsPresenter(view, viewModel);
    }
}
