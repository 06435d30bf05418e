package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Only updateSkillStats attaches this one, and its single shared instance holds no state between
 * calls.
 */
public final class SkillStatsRepository$LatestIoScheduler<T, R> implements io.reactivex.functions.Function {
    public static final SkillStatsRepository$LatestIoScheduler instance = new SkillStatsRepository$LatestIoScheduler<>();

    // Ignores the input and returns ApiClient's signal stream, keeping only the latest item, on the io scheduler.
    @Override
    public Object apply(Object obj) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
