/*
 * Stateless predicate, shared through INSTANCE, that passes a sync response only when the server
 * reports it up to date; unlike SyncFinishedPredicate it has no backoff cutoff.
 */
package app.classroom.dashboard;

import com.belriria.network.entities.response.DktSyncResponse;

public final class SyncUpToDatePredicate<T> implements io.reactivex.functions.Predicate {
    public static final SyncUpToDatePredicate INSTANCE = new SyncUpToDatePredicate();

    @Override
    public boolean test(Object obj) {
        DktSyncResponse dktSyncResponse = (DktSyncResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dktSyncResponse, "it");
        return dktSyncResponse.getUpToDate();
    }
}
