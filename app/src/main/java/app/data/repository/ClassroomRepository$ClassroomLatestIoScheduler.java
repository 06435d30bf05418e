package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Only getClassroomById attaches this one, and its single shared instance holds no state between
 * calls.
 */
public final class ClassroomRepository$ClassroomLatestIoScheduler<T, R> implements io.reactivex.functions.Function {
    public static final ClassroomRepository$ClassroomLatestIoScheduler instance = new ClassroomRepository$ClassroomLatestIoScheduler<>();

    // Ignores the input and returns ApiClient's signal stream, keeping only the latest item, on the io scheduler.
    @Override
    public Object apply(Object obj) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
