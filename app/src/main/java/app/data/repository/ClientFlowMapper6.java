/*
 * AssignmentRepository passes this to retryWhen for vocabulary suggestions: a failed call is not
 * passed on but retried once ApiClient.unitSubject emits, with LATEST keeping the newest emission.
 */
package app.data.repository;

import com.belriria.network.core.ApiClient;

public final class ClientFlowMapper6<T, R> implements io.reactivex.functions.Function {
    public static final ClientFlowMapper6 INSTANCE = new ClientFlowMapper6<>();

    // Ignores the incoming flow and follows ApiClient's subject instead.
    @Override
    public Object apply(Object it) {
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
