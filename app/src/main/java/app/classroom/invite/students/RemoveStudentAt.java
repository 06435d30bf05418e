/*
 * Removes the student row at the position the adapter passes. The row is taken out of the
 * view-state list in place, the state is republished with that list, and the adapter is told about
 * the removal.
 */
package app.classroom.invite.students;

import androidx.lifecycle.MutableLiveData;

import app.classroom.invite.student.InviteStudentAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RemoveStudentAt extends Lambda implements Function1 {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        InviteStudentsViewModel viewModel = this.presenter.viewModel;
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) viewModel.stateLiveData.getValue();
        List list = inviteStudentsViewState != null ? inviteStudentsViewState.inviteStudentDataList : null;
        // Only a position below the list size changes the list; a missing list counts as size 0.
        if (intValue < (list != null ? list.size() : 0)) {
            if (list != null) {
                list.remove(intValue);
            }
            MutableLiveData stateLiveData = viewModel.stateLiveData;
            InviteStudentsViewState inviteStudentsViewState2 = (InviteStudentsViewState) stateLiveData.getValue();
            // Mask 1 keeps isLoading and uses the shortened list.
            stateLiveData.setValue(inviteStudentsViewState2 != null ? InviteStudentsViewState.copy$default(inviteStudentsViewState2, false, list, 1) : null);
        }
        InviteStudentAdapter adapter = InviteStudentsPresenter.getAdapter(this.presenter);
        adapter.notifyItemRangeRemoved(intValue, 1);
        // Every remaining row is rebound, not only the rows that moved.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        return Unit.INSTANCE;
    }

    public RemoveStudentAt(InviteStudentsPresenter inviteStudentsPresenter) {
        super(1);
        this.presenter = inviteStudentsPresenter;
    }
}
