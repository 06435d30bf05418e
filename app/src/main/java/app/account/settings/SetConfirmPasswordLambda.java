/*
 * Stores each value it receives as the presenter's confirmPassword, which PasswordMatchLambda
 * compares with newPassword. It does no validation and returns Unit.
 */
package app.account.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetConfirmPasswordLambda extends Lambda implements Function1 {
    public final ProfileSettingsPresenter presenter;

    public SetConfirmPasswordLambda(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        this.presenter.confirmPassword = (String) obj;
        return Unit.INSTANCE;
    }
}
