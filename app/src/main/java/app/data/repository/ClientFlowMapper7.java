package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Used by updateAssignmentStats; the argument is never read, so any type works.
 */
public final class ClientFlowMapper7<T, R> implements g0.c.s.c {
    public static final ClientFlowMapper7 INSTANCE = new ClientFlowMapper7<>();

    // Ignores the incoming flow and follows ApiClient's subject instead.
    @Override
    public Object a(Object it) {
        return ApiClient.unitSubject.k(g0.c.a.LATEST).d(g0.c.v.a.b_4);
    }
}
