/*
 * No-argument callback bound to a login presenter; each call runs setSubmitEnabled(false) on the
 * presenter's view and returns Unit.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginPresenter presenter;

    @Override
    public Unit invoke() {
        presenter.view.setSubmitEnabled(false);
        return Unit.INSTANCE;
    }

    public DismissLoadingAction(LoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
