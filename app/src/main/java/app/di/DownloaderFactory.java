package app.di;

import app.auth.createaccount.CreateAccountPresenterImpl;
import app.auth.createaccount.CreateAccountViewModel;
import app.changepassword.view.ChangePasswordView;

/**
 * Builds a CreateAccountPresenterImpl from a ChangePasswordView taken from the call parameters and
 * a CreateAccountViewModel obtained through scope.a.
 */
public final class DownloaderFactory extends t.z.c.j implements t.z.b.p {
    public static final DownloaderFactory INSTANCE = new DownloaderFactory();

    public DownloaderFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        ChangePasswordView view = (ChangePasswordView) e.c.b.a.a.h0(scope, "$receiver", (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        return new CreateAccountPresenterImpl(view, (CreateAccountViewModel) scope.a(t.z.c.t_2.a(CreateAccountViewModel.class), null, null));
    }
}
