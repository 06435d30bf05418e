package app.di;

import app.auth.login.LoginPresenter;
import app.auth.login.LoginViewModel;
import app.common.Outlined;
import feedback.view.FeedbackView;

/**
 * Builds a LoginPresenter from the caller's FeedbackView, the scope's LoginViewModel and the
 * view's keyboard helper.
 */
public final class CourseUseCaseDefinition extends t.z.c.j implements t.z.b.p {
    public static final CourseUseCaseDefinition INSTANCE = new CourseUseCaseDefinition();

    public CourseUseCaseDefinition() {
        super(2);
    }

    @Override // t.z.b.p
    public Object t(Object receiver, Object params) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        FeedbackView feedbackView = (FeedbackView) Outlined.firstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) params, "<name for destructuring parameter 0>");
        LoginViewModel viewModel = (LoginViewModel) scope.a(t.z.c.t_2.a(LoginViewModel.class), null, null);
        // The keyboard helper is read from feedbackView once, at the moment the presenter is
        // built.
        d0.a.e.e_2 keyboardHelper = feedbackView.getKeyboardHelper();
        return new LoginPresenter(feedbackView, viewModel, keyboardHelper);
    }
}
