/*
 * Calls deleteAll on the manager's tokenDao, reached through TokenResetErrorHandler and
 * TokenLoadHandler; TokenResetErrorHandler runs it on a newly started thread.
 */
package app.auth.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final TokenResetErrorHandler this$0;

    public SessionResetAction(TokenResetErrorHandler tokenResetErrorHandler) {
        super(0);
        this.this$0 = tokenResetErrorHandler;
    }

    public final Unit invoke() {
        this.this$0.this$0.this$0.tokenDao.deleteAll();
        return Unit.INSTANCE;
    }
}
