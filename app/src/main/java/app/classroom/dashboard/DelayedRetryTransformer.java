package app.classroom.dashboard;

import g0.c.s.Function;

import java.util.concurrent.TimeUnit;

import t.z.c.Intrinsics;

/**
 * Delays the given source by the backoff from calculateBackoffDelay. delayMillis holds the start
 * time passed to that method, not a delay.
 */
public final class DelayedRetryTransformer<T, R> implements Function {
    public final long delayMillis;
    public final ClassroomListViewModel viewModel;

    public DelayedRetryTransformer(ClassroomListViewModel classroomListViewModel, long startMillis) {
        this.viewModel = classroomListViewModel;
        this.delayMillis = startMillis;
    }

    @Override
    public Object apply(Object obj) {
        g0.c.d observable = (g0.c.d) obj;
        Intrinsics.f(observable, "observable");
        // The delay is recomputed on every apply call. Math.max clamps a negative delay to zero.
        long delay = ClassroomListViewModel.calculateBackoffDelay(this.viewModel, this.delayMillis);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        g0.c.j scheduler = g0.c.v.a.a_5;
        g0.c.t.b.b.a(timeUnit, "unit is null");
        g0.c.t.b.b.a(scheduler, "scheduler is null");
        return new g0.c.t.e.b.b<>(observable, Math.max(0L, delay), timeUnit, scheduler, false);
    }
}
