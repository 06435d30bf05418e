/*
 * No-argument callback that calls setInputEnabled(false) on the presenter's view each time it runs
 * and returns Unit.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginPresenter presenter;

    @Override
    public Unit invoke() {
        presenter.view.setInputEnabled(false);
        return Unit.INSTANCE;
    }

    public StopLoadingAction(LoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
