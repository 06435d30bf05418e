package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Only getClassroomStudents attaches this one, and its single shared instance holds no state
 * between calls.
 */
public final class ClassroomRepository$StudentsLatestIoScheduler<T, R> implements io.reactivex.functions.Function {
    public static final ClassroomRepository$StudentsLatestIoScheduler instance = new ClassroomRepository$StudentsLatestIoScheduler<>();

    // Ignores the input and returns ApiClient's signal stream, keeping only the latest item, on the io scheduler.
    @Override
    public Object apply(Object obj) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
