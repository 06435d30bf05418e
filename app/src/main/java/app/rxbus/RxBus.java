package app.rxbus;

import t.z.c.i;

public final class RxBus {
    public static final RxBus INSTANCE = null;
    /**
     * A single static subject carries every event; listeners filter it by type, as BasePresenter
     * does.
     */
    public static final g0.c.w.a<Object> subject;

    public static final void post(Object event) {
        i.f(event, "event");
        // Only current subscribers receive the event; nothing is replayed to later listeners.
        subject.h(event);
    }

    static {
        g0.c.w.a<Object> created = new g0.c.w.a<>();
        i.b(created, "PublishSubject.create<Any>()");
        subject = created;
    }
}
