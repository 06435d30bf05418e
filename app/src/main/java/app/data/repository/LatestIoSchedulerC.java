package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Holds no state, so the one shared instance can be reused by every caller.
 */
public final class LatestIoSchedulerC<T, R> implements g0.c.s.c {
    public static final LatestIoSchedulerC instance = new LatestIoSchedulerC<>();

    // Ignores the input and returns ApiClient's signal stream, keeping only the latest item, on the io scheduler.
    @Override
    public Object a(Object obj) {
        return ApiClient.retrySignal.k(g0.c.a.LATEST).d(g0.c.v.a.b_4);
    }
}
