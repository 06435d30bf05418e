/*
 * Koin definition lambda that builds a ResetPasswordPresenter from two inputs: a ResetPasswordView
 * passed as the first definition parameter, and a ResetPasswordViewModel resolved from the
 * receiving scope. Each call returns a new presenter.
 */
package app.di;

import resetpassword.presenter.ResetPasswordPresenter;
import resetpassword.presenter.ResetPasswordViewModel;
import resetpassword.view.ResetPasswordView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ScoreDefinition extends Lambda implements Function2 {
    public static final ScoreDefinition instance = new ScoreDefinition();

    public ScoreDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
        // Taken by position from the parameters; a different first argument type makes this cast
        // throw a ClassCastException.
        ResetPasswordView view = (ResetPasswordView) ((DefinitionParameters) it).component1();
        // Resolved by class with no qualifier or parameters; where that bean is a factory, each
        // presenter gets its own view model.
        ResetPasswordViewModel viewModel = (ResetPasswordViewModel) scope.get(
                Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), null, null);
        return new ResetPasswordPresenter(view, viewModel);
    }
}
