package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Only getClassrooms attaches this one, and its single shared instance holds no state between
 * calls.
 */
public final class ClassroomRepository$ClassroomsLatestIoScheduler<T, R> implements io.reactivex.functions.Function {
    public static final ClassroomRepository$ClassroomsLatestIoScheduler instance = new ClassroomRepository$ClassroomsLatestIoScheduler<>();

    // Ignores the input and returns ApiClient's signal stream, keeping only the latest item, on the io scheduler.
    @Override
    public Object apply(Object obj) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
