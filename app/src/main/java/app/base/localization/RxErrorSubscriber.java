package app.base.localization;

import app.eventbus.EventBusConstants;
import g0.c.s.b;

public final class RxErrorSubscriber<T> implements b {
    public static final RxErrorSubscriber INSTANCE = new RxErrorSubscriber();

    @Override // g0.c.s.b
    public void g(Object obj) {
        EventBusConstants eventBusConstants = (EventBusConstants) obj;
        String str = BaseLocalizedActivity.TAG;
        new StringBuilder().append("Rx event error on activity ");
        // Every path throws; no event type is handled here
        if (eventBusConstants != null) {
            // In Java, throw null raises a NullPointerException.
            throw null;
        }
        throw null;
    }
}
