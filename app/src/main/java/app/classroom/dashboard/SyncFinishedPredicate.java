package app.classroom.dashboard;

import com.belriria.network.entities.response.DktSyncResponse;

public final class SyncFinishedPredicate<T> implements g0.c.s.d {
    public final ClassroomListViewModel viewModel;
    public final long syncStartTime;

    public SyncFinishedPredicate(ClassroomListViewModel classroomListViewModel, long syncStartTime) {
        this.viewModel = classroomListViewModel;
        this.syncStartTime = syncStartTime;
    }

    @Override
    public boolean test(Object obj) {
        DktSyncResponse dktSyncResponse = (DktSyncResponse) obj;
        t.z.c.i.f(dktSyncResponse, "it");
        // Returns true once the response is up to date, or once the backoff delay from
        // syncStartTime reaches Long.MAX_VALUE even without that.
        if (dktSyncResponse.getUpToDate() || ClassroomListViewModel.calculateBackoffDelay(this.viewModel, this.syncStartTime) == Long.MAX_VALUE) {
            return true;
        }
        return false;
    }
}
