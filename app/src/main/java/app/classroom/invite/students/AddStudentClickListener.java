package app.classroom.invite.students;

import android.view.View;

import com.belriria.network.entities.InviteStudentData;

import d0.p.q;

import app.classroom.invite.student.InviteStudentAdapter;

import java.util.List;

/**
 * Appends an empty row to the form and notifies the adapter of the new last item.
 */
public final class AddStudentClickListener implements View.OnClickListener {
    public final InviteStudentsPresenter presenter;

    @Override
    public final void onClick(View view) {
        InviteStudentsViewModel viewModel = this.presenter.viewModel;
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) viewModel.stateLiveData.d();
        List list = inviteStudentsViewState != null ? inviteStudentsViewState.inviteStudentDataList : null;
        if (list != null) {
            // The row is added to the same list object the current state holds.
            list.add(new InviteStudentData(null, null, null, null, 15, null));
        }
        q stateLiveData = viewModel.stateLiveData;
        InviteStudentsViewState inviteStudentsViewState2 = (InviteStudentsViewState) stateLiveData.d();
        // Flag 1 keeps isLoading from the current state and takes the list as passed, which may be
        // null. Observers then receive a new state object.
        stateLiveData.j(inviteStudentsViewState2 != null ? InviteStudentsViewState.copy$default(inviteStudentsViewState2, false, list, 1) : null);
        InviteStudentAdapter adapter = InviteStudentsPresenter.getAdapter(this.presenter);
        int lastIndex = g0.c.t.j.c.Z0(adapter.students);
        adapter.a_5.d(lastIndex, 1);
        adapter.h(0);
    }

    public AddStudentClickListener(InviteStudentsPresenter inviteStudentsPresenter) {
        this.presenter = inviteStudentsPresenter;
    }
}
