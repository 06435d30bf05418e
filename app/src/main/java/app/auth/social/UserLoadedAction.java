package app.auth.social;

import t.Unit;
import t.z.b.Function0;
import t.z.c.Lambda;

public final class UserLoadedAction extends Lambda implements Function0<Unit> {
    public final UserFetchConsumer consumer;

    public UserLoadedAction(UserFetchConsumer userFetchConsumer) {
        super(0);
        this.consumer = userFetchConsumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // Walks consumer, presenter, owner and storage when invoked, so each link must be non-null
        // then.
        this.consumer.presenter.owner.storage.tokenStore.clear();
        return Unit.INSTANCE;
    }
}
