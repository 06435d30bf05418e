/*
 * Supplies the retry trigger for the email login's retryWhen: each emission of
 * ApiClient.unitSubject resubscribes the failed request, whatever error arrived.
 */
package app.auth.login;

import com.belriria.network.core.ApiClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper shared through INSTANCE. Its input value is only null-checked.
 */
public final class UserLoadMapper<T, R> implements io.reactivex.functions.Function {
    public static final UserLoadMapper INSTANCE = new UserLoadMapper<>();

    @Override
    public Object apply(Object value) {
        Intrinsics.checkParameterIsNotNull((io.reactivex.Flowable) value, "it");
        // LATEST keeps only the newest pending signal when emissions come faster than retries are
        // consumed.
        return ApiClient.unitSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).observeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
