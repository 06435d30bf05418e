/*
 * RxJava function, applied to a Flowable, that delays its items by calculateBackoffDelay's pause.
 * The pause is recomputed from the stored start time on each apply call.
 */
package app.classroom.dashboard;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedRetryTransformer<T, R> implements Function {
    /**
     * Holds the start time in milliseconds, not a delay; the pause is derived from it.
     */
    public final long delayMillis;
    public final ClassroomListViewModel viewModel;

    public DelayedRetryTransformer(ClassroomListViewModel classroomListViewModel, long startMillis) {
        this.viewModel = classroomListViewModel;
        this.delayMillis = startMillis;
    }

    @Override
    public Object apply(Object obj) {
        io.reactivex.Flowable observable = (io.reactivex.Flowable) obj;
        Intrinsics.checkNotNullParameter(observable, "observable");
        // For example, a start 30000 ms before apply gives a 3000 ms delay.
        long delay = ClassroomListViewModel.calculateBackoffDelay(this.viewModel, this.delayMillis);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(timeUnit, "unit is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Delay runs on the computation scheduler; negative values are clamped to 0, and
        // delayError false passes errors through without waiting.
        return observable.delay(Math.max(0L, delay), timeUnit, scheduler, false);
    }
}
