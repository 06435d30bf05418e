package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Only getClassroomById attaches this one, and its single shared instance holds no state between
 * calls.
 */
public final class ClassroomRepository$ClassroomLatestIoScheduler<T, R> implements g0.c.s.c {
    public static final ClassroomRepository$ClassroomLatestIoScheduler instance = new ClassroomRepository$ClassroomLatestIoScheduler<>();

    // Ignores the input and returns ApiClient's signal stream, keeping only the latest item, on the io scheduler.
    @Override
    public Object a(Object obj) {
        return ApiClient.retrySignal.k(g0.c.a.LATEST).d(g0.c.v.a.b_4);
    }
}
