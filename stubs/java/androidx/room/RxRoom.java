package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stands in for androidx.room.RxRoom of room-rxjava2 (not served): the one member the DAOs call.
 * The Single runs the query when subscribed and emits its result, or the error it throws.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
