/*
 * Decides whether a sync response ends polling. A response counts as final when the server reports
 * it up to date, or when the view model's backoff calculation from syncStartTime returns
 * Long.MAX_VALUE.
 */
package app.classroom.dashboard;

import com.belriria.network.entities.response.DktSyncResponse;

public final class SyncFinishedPredicate<T> implements io.reactivex.functions.Predicate {
    public final ClassroomListViewModel viewModel;
    public final long syncStartTime;

    public SyncFinishedPredicate(ClassroomListViewModel classroomListViewModel, long syncStartTime) {
        this.viewModel = classroomListViewModel;
        this.syncStartTime = syncStartTime;
    }

    @Override
    public boolean test(Object obj) {
        DktSyncResponse dktSyncResponse = (DktSyncResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dktSyncResponse, "it");
        // Long.MAX_VALUE is the only backoff result treated as final, so any finite delay leaves a
        // stale response non-final.
        if (dktSyncResponse.getUpToDate() || ClassroomListViewModel.calculateBackoffDelay(this.viewModel, this.syncStartTime) == Long.MAX_VALUE) {
            return true;
        }
        return false;
    }
}
