package app.account.settings;

/**
 * Stores each value it receives in the presenter's cachedImagePath.
 */
public final class EmailInputListener extends t.z.c.j implements t.z.b.l {
    public final ProfileSettingsPresenter presenter;

    public EmailInputListener(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object u(Object obj) {
        this.presenter.cachedImagePath = (String) obj;
        return t.s.a;
    }
}
