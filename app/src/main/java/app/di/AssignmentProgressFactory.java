/*
 * A Koin definition function that builds a ResetPasswordPresenter. The view comes from the
 * definition parameters and the view model from the receiver scope, and AssignmentStatusFactory
 * can build that view model. invoke forwards to t. t null-checks both arguments, then reads the
 * view before it resolves the view model.
 */
package app.di;

import app.auth.resetpassword.ui.ResetPasswordPresenter;
import app.auth.resetpassword.ui.ResetPasswordViewModel;
import newpassword.view.NewPasswordView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ResetPasswordPresenter, pairing the caller's view with a view model from the scope.
 */
public final class AssignmentProgressFactory extends Lambda implements Function2 {
    public static final AssignmentProgressFactory INSTANCE = new AssignmentProgressFactory();
    /**
     * An alias for INSTANCE, so both fields name the same object.
     */
    public static final AssignmentProgressFactory instance = INSTANCE;

    public AssignmentProgressFactory() {
        super(2);
    }

    /**
     * Parameter 0 must be a NewPasswordView. ResetPasswordViewModel is resolved from the scope on
     * each call.
     */
    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // component1 returns parameter 0, and a value that is not a NewPasswordView fails this
        // cast with ClassCastException.
        NewPasswordView view = (NewPasswordView) ((DefinitionParameters) parameters).component1();
        ResetPasswordViewModel viewModel = (ResetPasswordViewModel) scope.get(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), null,
                null);
        // The presenter gets both parts through its constructor. Whether two presenters share one
        // view model depends on the kind under which ResetPasswordViewModel is registered.
        return new ResetPasswordPresenter(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
