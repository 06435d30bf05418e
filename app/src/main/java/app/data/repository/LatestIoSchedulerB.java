package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Holds no state, so the one shared instance can be reused by every caller.
 */
public final class LatestIoSchedulerB<T, R> implements io.reactivex.functions.Function {
    public static final LatestIoSchedulerB instance = new LatestIoSchedulerB<>();
    /** The same instance under the name the classroom settings handlers use. */
    public static final LatestIoSchedulerB INSTANCE = instance;

    // Ignores the input and returns ApiClient's signal stream, keeping only the latest item, on the io scheduler.
    @Override
    public Object apply(Object obj) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
