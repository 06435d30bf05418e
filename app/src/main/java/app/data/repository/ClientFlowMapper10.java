package app.data.repository;

import com.belriria.network.core.ApiClient;

/**
 * Stateless shared singleton; the argument is never read, so any input type works.
 */
public final class ClientFlowMapper10<T, R> implements g0.c.s.c {
    public static final ClientFlowMapper10 INSTANCE = new ClientFlowMapper10<>();

    // Ignores the incoming flow and follows ApiClient's subject instead.
    @Override
    public Object a(Object it) {
        return ApiClient.unitSubject.k(g0.c.a.LATEST).d(g0.c.v.a.b_4);
    }
}
