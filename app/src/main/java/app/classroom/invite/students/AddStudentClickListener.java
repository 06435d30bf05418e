package app.classroom.invite.students;

import android.view.View;

import com.belriria.network.entities.InviteStudentData;

import androidx.lifecycle.MutableLiveData;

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
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) viewModel.stateLiveData.getValue();
        List list = inviteStudentsViewState != null ? inviteStudentsViewState.inviteStudentDataList : null;
        if (list != null) {
            // The row is added to the same list object the current state holds.
            list.add(new InviteStudentData(null, null, null, null, 15, null));
        }
        q stateLiveData = viewModel.stateLiveData;
        InviteStudentsViewState inviteStudentsViewState2 = (InviteStudentsViewState) stateLiveData.getValue();
        // Flag 1 keeps isLoading from the current state and takes the list as passed, which may be
        // null. Observers then receive a new state object.
        stateLiveData.setValue(inviteStudentsViewState2 != null ? InviteStudentsViewState.copy$default(inviteStudentsViewState2, false, list, 1) : null);
        InviteStudentAdapter adapter = InviteStudentsPresenter.getAdapter(this.presenter);
        int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(adapter.students);
        adapter.notifyItemRangeInserted(lastIndex, 1);
        adapter.h(0);
    }

    public AddStudentClickListener(InviteStudentsPresenter inviteStudentsPresenter) {
        this.presenter = inviteStudentsPresenter;
    }
}
