package app.classroom.invite.students;

import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.response.InviteStudentResult;

import t.s;
import t.z.b.p;
import t.z.c.j;

import java.util.List;

/**
 * Stores an edited email for the row at the index, then re-evaluates the invite button.
 */
public final class EmailEditHandler extends j implements p {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object t(Object obj, Object obj2) {
        String email = (String) obj;
        int intValue = ((Number) obj2).intValue();
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) this.presenter.viewModel.stateLiveData.d();
        if (inviteStudentsViewState != null) {
            List<InviteStudentData> list = inviteStudentsViewState.inviteStudentDataList;
            // A missing list or an out-of-range index is ignored, but the button is still updated.
            if (list != null && intValue < list.size()) {
                ((InviteStudentData) list.get(intValue)).setEmail(email);
                // A row without a result is marked OK. An existing result is kept.
                if (((InviteStudentData) list.get(intValue)).getResult() == null) {
                    ((InviteStudentData) list.get(intValue)).setResult(InviteStudentResult.OK);
                }
            }
        }
        InviteStudentsPresenter.updateInviteButton(this.presenter);
        return s.a;
    }

    public EmailEditHandler(InviteStudentsPresenter inviteStudentsPresenter) {
        super(2);
        this.presenter = inviteStudentsPresenter;
    }
}
