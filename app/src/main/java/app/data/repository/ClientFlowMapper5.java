package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Used by fetchAssignment; the argument is never read, so any type works.
 */
public final class ClientFlowMapper5<T, R> implements g0.c.s.c {
    public static final ClientFlowMapper5 INSTANCE = new ClientFlowMapper5<>();

    // Ignores the incoming flow and follows ApiClient's subject instead.
    @Override
    public Object a(Object it) {
        return ApiClient.unitSubject.k(g0.c.a.LATEST).d(g0.c.v.a.b_4);
    }
}
