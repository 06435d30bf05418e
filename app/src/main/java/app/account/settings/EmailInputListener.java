/*
 * Kotlin one-argument function object that writes each value it is invoked with into the
 * presenter's cachedImagePath field.
 */
package app.account.settings;

/**
 * Stores each value it receives in the presenter's cachedImagePath.
 */
public final class EmailInputListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileSettingsPresenter presenter;

    public EmailInputListener(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, while null passes the cast and
        // clears the field.
        this.presenter.cachedImagePath = (String) obj;
        return kotlin.Unit.INSTANCE;
    }
}
