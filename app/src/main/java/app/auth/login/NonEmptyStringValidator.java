/*
 * One-argument text callback: for a non-null, non-empty string it calls clearInput on the
 * presenter's view; for null or empty it does nothing.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyStringValidator extends Lambda implements Function1 {
    public final LoginPresenter presenter;

    @Override
    public Object invoke(Object value) {
        String text = (String) value;
        // The ternary gives 1 for null or empty, so comparing with 0 selects the non-empty case.
        if ((text != null && text.length() != 0 ? 0 : 1) == 0) {
            presenter.view.clearInput();
        }
        return Unit.INSTANCE;
    }

    public NonEmptyStringValidator(LoginPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

}
