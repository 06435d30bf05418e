package app.di;

import app.auth.resetpassword.ui.ResetPasswordPresenter;
import app.auth.resetpassword.ui.ResetPasswordViewModel;
import newpassword.view.NewPasswordView;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds a ResetPasswordPresenter, pairing the caller's view with a view model from the scope.
 */
public final class AssignmentProgressFactory extends j implements p {
    public static final AssignmentProgressFactory INSTANCE = new AssignmentProgressFactory();

    public AssignmentProgressFactory() {
        super(2);
    }

    /**
     * Parameter 0 must be a NewPasswordView. ResetPasswordViewModel is resolved from the scope on
     * each call.
     */
    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        NewPasswordView view = (NewPasswordView) OutlineSupport.getFirstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        ResetPasswordViewModel viewModel = (ResetPasswordViewModel) scope.a(t_2.a(ResetPasswordViewModel.class), null,
                null);
        return new ResetPasswordPresenter(view, viewModel);
    }
}
