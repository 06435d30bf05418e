package app.classroom.invite.students;

import d0.p.q;

import app.classroom.invite.student.InviteStudentAdapter;
import t.s;
import t.z.b.l;
import t.z.c.j;

import java.util.List;

/**
 * Removes the row at the given index from the state list, then refreshes the adapter.
 */
public final class RemoveStudentAt extends j implements l {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object u(Object obj) {
        int intValue = ((Number) obj).intValue();
        InviteStudentsViewModel viewModel = this.presenter.viewModel;
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) viewModel.stateLiveData.d();
        List list = inviteStudentsViewState != null ? inviteStudentsViewState.inviteStudentDataList : null;
        // An index at or past the list size leaves the list and state unchanged. The adapter
        // notifications below still run.
        if (intValue < (list != null ? list.size() : 0)) {
            if (list != null) {
                list.remove(intValue);
            }
            q stateLiveData = viewModel.stateLiveData;
            InviteStudentsViewState inviteStudentsViewState2 = (InviteStudentsViewState) stateLiveData.d();
            stateLiveData.j(inviteStudentsViewState2 != null ? InviteStudentsViewState.copy$default(inviteStudentsViewState2, false, list, 1) : null);
        }
        InviteStudentAdapter adapter = InviteStudentsPresenter.getAdapter(this.presenter);
        adapter.a_5.e(intValue, 1);
        int changedCount = adapter.d() - intValue + 1;
        adapter.a_5.c(0, changedCount);
        return s.a;
    }

    public RemoveStudentAt(InviteStudentsPresenter inviteStudentsPresenter) {
        super(1);
        this.presenter = inviteStudentsPresenter;
    }
}
