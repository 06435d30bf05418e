package app.di;

import app.onboarding.landing.AuthenticationViewModel;
import app.onboarding.landing.LandingPresenter;
import app.classroom.view.ClassroomView;
import androidx.activity.result.ActivityResultRegistry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a LandingPresenter from a view taken from the call parameters, an AuthenticationViewModel
 * obtained through scope.a, and that view's scope.
 */
public final class SyncWorkerFactory extends Lambda implements Function2 {
    public static final SyncWorkerFactory INSTANCE = new SyncWorkerFactory();

    public SyncWorkerFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        ClassroomView classroomView = (ClassroomView) ((DefinitionParameters) parameters).component1();
        AuthenticationViewModel viewModel = (AuthenticationViewModel) scope.get(Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), null, null);
        // The scope is read from the same ClassroomView the presenter receives.
        ActivityResultRegistry viewScope = classroomView.getDisposable();
        return new LandingPresenter(classroomView, viewModel, viewScope);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
