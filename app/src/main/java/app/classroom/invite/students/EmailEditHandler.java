/*
 * Function object the adapter calls with an edited email and a row position. It writes the email
 * into that row of the view-state list and then recomputes whether the invite button is enabled.
 */
package app.classroom.invite.students;

import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.response.InviteStudentResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class EmailEditHandler extends Lambda implements Function2 {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String email = (String) obj;
        int intValue = ((Number) obj2).intValue();
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) this.presenter.viewModel.stateLiveData.getValue();
        if (inviteStudentsViewState != null) {
            List<InviteStudentData> list = inviteStudentsViewState.inviteStudentDataList;
            // Positions at or past the end of the list are ignored, but the button is still
            // recomputed.
            if (list != null && intValue < list.size()) {
                ((InviteStudentData) list.get(intValue)).setEmail(email);
                // A row with no result yet is marked OK; a result that is already set is kept.
                if (((InviteStudentData) list.get(intValue)).getResult() == null) {
                    ((InviteStudentData) list.get(intValue)).setResult(InviteStudentResult.OK);
                }
            }
        }
        InviteStudentsPresenter.updateInviteButton(this.presenter);
        return Unit.INSTANCE;
    }

    public EmailEditHandler(InviteStudentsPresenter inviteStudentsPresenter) {
        super(2);
        this.presenter = inviteStudentsPresenter;
    }
}
