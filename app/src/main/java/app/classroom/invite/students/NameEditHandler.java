package app.classroom.invite.students;

import com.belriria.network.entities.InviteStudentData;

import t.s;
import t.z.b.p;
import t.z.c.j;

import java.util.List;

/**
 * Stores an edited name for the row at the index. Names do not touch the row's result.
 */
public final class NameEditHandler extends j implements p {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object t(Object obj, Object obj2) {
        String name = (String) obj;
        int intValue = ((Number) obj2).intValue();
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) this.presenter.viewModel.stateLiveData.d();
        if (inviteStudentsViewState != null) {
            List<InviteStudentData> list = inviteStudentsViewState.inviteStudentDataList;
            // A missing list or an out-of-range index is ignored, but the button is still
            // re-evaluated.
            if (list != null && intValue < list.size()) {
                ((InviteStudentData) list.get(intValue)).setName(name);
            }
        }
        InviteStudentsPresenter.updateInviteButton(this.presenter);
        return s.a;
    }

    public NameEditHandler(InviteStudentsPresenter inviteStudentsPresenter) {
        super(2);
        this.presenter = inviteStudentsPresenter;
    }
}
