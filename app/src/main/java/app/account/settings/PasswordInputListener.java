package app.account.settings;

/**
 * Stores each value it receives in the presenter's pendingEmail.
 */
public final class PasswordInputListener extends t.z.c.j implements t.z.b.l {
    public final ProfileSettingsPresenter presenter;

    public PasswordInputListener(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object u(Object obj) {
        this.presenter.pendingEmail = (String) obj;
        return t.s.a;
    }
}
