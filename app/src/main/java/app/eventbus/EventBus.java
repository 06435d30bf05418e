/*
 * Process-wide event bus built on one static PublishSubject: publish, post and postIfNeeded push
 * any non-null object into it, and listen returns that stream filtered to one class.
 */
package app.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
    public static final EventBus INSTANCE = null;
    /**
     * A PublishSubject keeps no history, so a listener sees only events pushed after it
     * subscribes.
     */
    public static final PublishSubject<Object> subject;

    static {
        PublishSubject<Object> subject2 = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject2, "PublishSubject.create<Any>()");
        subject = subject2;
    }

    public static final <T> Observable<T> listen(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "eventType");
        // ofType passes the events that are instances of cls, including subclasses, cast to T.
        Observable<T> observable = subject.ofType(cls);
        Intrinsics.checkNotNullExpressionValue(observable, "publisher.ofType(eventType)");
        return observable;
    }

    public static final void publish(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "event");
        subject.onNext(obj);
    }

    /**
     * Has the same effect as publish.
     */
    public static final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        subject.onNext(event);
    }

    // Posts only while someone listens.
    public static final void postIfNeeded(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (subject.hasObservers()) {
            subject.onNext(event);
        }
    }
}
