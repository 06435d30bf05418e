/*
 * Kotlin one-argument function object that writes each value it is invoked with into the
 * presenter's pendingEmail field.
 */
package app.account.settings;

/**
 * Stores each value it receives in the presenter's pendingEmail.
 */
public final class PasswordInputListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileSettingsPresenter presenter;

    public PasswordInputListener(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // PasswordValidationListener later validates this stored value. A non-String argument
        // throws ClassCastException here.
        this.presenter.pendingEmail = (String) obj;
        return kotlin.Unit.INSTANCE;
    }
}
