/*
 * Process-wide event bus: post pushes a non-null event into one static PublishSubject, which
 * delivers it only to subscribers present at that moment.
 */
package app.rxbus;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class RxBus {
    public static final RxBus INSTANCE = null;
    public static final PublishSubject<Object> subject;

    public static final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        subject.onNext(event);
    }

    static {
        PublishSubject<Object> created = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(created, "PublishSubject.create<Any>()");
        subject = created;
    }
}
