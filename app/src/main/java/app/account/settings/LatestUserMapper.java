/*
 * Used with retryWhen when profile data is saved. It ignores the error stream and returns
 * ApiClient.unitSubject as a Flowable that keeps only the latest item, observed on IO.
 * Resubscription therefore happens whenever that subject emits.
 */
package app.account.settings;

import com.belriria.network.core.ApiClient;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class LatestUserMapper<T, R> implements Function {
    public static final LatestUserMapper INSTANCE = new LatestUserMapper();

    @Override
    public Object apply(Object obj) {
        return ApiClient.unitSubject.toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.io());
    }
}
