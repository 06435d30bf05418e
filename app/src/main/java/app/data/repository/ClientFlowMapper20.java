/*
 * Given to retryWhen, this swallows each error and resubscribes the source when
 * ApiClient.unitSubject next emits; retries start on the io scheduler, with LATEST dropping older
 * waiting emissions.
 */
package app.data.repository;

import com.belriria.network.core.ApiClient;

public final class ClientFlowMapper20<T, R> implements io.reactivex.functions.Function {
    public static final ClientFlowMapper20 INSTANCE = new ClientFlowMapper20<>();

    // Ignores the incoming flow and follows ApiClient's subject instead.
    @Override
    public Object apply(Object it) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
