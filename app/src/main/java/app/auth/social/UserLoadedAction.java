/*
 * Zero-argument Kotlin function that UserFetchConsumer starts on a new thread once a user arrives;
 * invoking it deletes all entries from a token DAO.
 */
package app.auth.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserLoadedAction extends Lambda<Unit> implements Function0<Unit> {
    public final UserFetchConsumer consumer;

    public UserLoadedAction(UserFetchConsumer userFetchConsumer) {
        // Arity zero, matching Function0.
        super(0);
        this.consumer = userFetchConsumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.consumer.presenter.owner.this$0.tokenDao.deleteAll();
        return Unit.INSTANCE;
    }
}
