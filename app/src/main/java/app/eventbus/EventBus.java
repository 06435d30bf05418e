package app.eventbus;

import g0.c.g;

import t.z.c.i;

public final class EventBus {
    /**
     * INSTANCE stays null; every member is static, so call through the class.
     */
    public static final EventBus INSTANCE = null;
    public static final g0.c.w.a<Object> subject;

    static {
        // One stream shared by every publish and listen call in the process.
        g0.c.w.a<Object> subject2 = new g0.c.w.a<>();
        i.b(subject2, "PublishSubject.create<Any>()");
        subject = subject2;
    }

    public static final <T> g<T> listen(Class<T> cls) {
        i.f(cls, "eventType");
        g<T> observable = subject.e(cls);
        i.b(observable, "publisher.ofType(eventType)");
        return observable;
    }

    public static final void publish(Object obj) {
        i.f(obj, "event");
        subject.h(obj);
    }
}
