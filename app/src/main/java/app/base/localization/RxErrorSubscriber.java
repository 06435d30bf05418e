/*
 * Singleton consumer, shared through INSTANCE, for event-bus RxException values; throw null raises
 * a NullPointerException, so whatever calls accept receives that exception.
 */
package app.base.localization;

import app.eventbus.RxException;
import io.reactivex.functions.Consumer;

public final class RxErrorSubscriber implements Consumer<RxException> {
    public static final RxErrorSubscriber INSTANCE = new RxErrorSubscriber();

    @Override // g0.c.s.b
    public void accept(RxException eventBusConstants) {
        String str = BaseLocalizedActivity.TAG;
        new StringBuilder().append("Rx event error on activity ");
        // Every path throws; no event type is handled here
        if (eventBusConstants != null) {
            throw null;
        }
        throw null;
    }
}
