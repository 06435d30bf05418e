package app.di;

import app.onboarding.landing.AuthenticationViewModel;
import app.onboarding.landing.LandingPresenter;
import app.classroom.view.ClassroomView;

/**
 * Builds a LandingPresenter from a view taken from the call parameters, an AuthenticationViewModel
 * obtained through scope.a, and that view's scope.
 */
public final class SyncWorkerFactory extends t.z.c.j implements t.z.b.p {
    public static final SyncWorkerFactory INSTANCE = new SyncWorkerFactory();

    public SyncWorkerFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        ClassroomView classroomView = (ClassroomView) e.c.b.a.a.h0(scope, "$receiver", (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        AuthenticationViewModel viewModel = (AuthenticationViewModel) scope.a(t.z.c.t_2.a(AuthenticationViewModel.class), null, null);
        // The scope is read from the same ClassroomView the presenter receives.
        d0.a.e.e_2 viewScope = classroomView.getViewScope();
        return new LandingPresenter(classroomView, viewModel, viewScope);
    }
}
