/*
 * Given to retryWhen, this swallows each error and resubscribes the source when
 * ApiClient.unitSubject next emits; retries start on the io scheduler, with LATEST dropping older
 * waiting emissions.
 */
package app.data.repository;

import com.belriria.network.core.ApiClient;

public final class ClientFlowMapper15<T, R> implements io.reactivex.functions.Function {
    public static final ClientFlowMapper15 INSTANCE = new ClientFlowMapper15<>();

    // Ignores the incoming flow and follows ApiClient's subject instead.
    @Override
    public Object apply(Object it) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
