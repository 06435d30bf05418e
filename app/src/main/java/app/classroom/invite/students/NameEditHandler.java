/*
 * Function object the adapter calls with an edited name and a row position. It stores the name in
 * that row of the view-state list and recomputes the invite button.
 */
package app.classroom.invite.students;

import com.belriria.network.entities.InviteStudentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NameEditHandler extends Lambda implements Function2 {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String name = (String) obj;
        int intValue = ((Number) obj2).intValue();
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) this.presenter.viewModel.stateLiveData.getValue();
        if (inviteStudentsViewState != null) {
            List<InviteStudentData> list = inviteStudentsViewState.inviteStudentDataList;
            // Positions at or past the end of the list are ignored.
            if (list != null && intValue < list.size()) {
                ((InviteStudentData) list.get(intValue)).setName(name);
            }
        }
        // The button is recomputed after a name edit as well, though only the emails decide it.
        InviteStudentsPresenter.updateInviteButton(this.presenter);
        return Unit.INSTANCE;
    }

    public NameEditHandler(InviteStudentsPresenter inviteStudentsPresenter) {
        super(2);
        this.presenter = inviteStudentsPresenter;
    }
}
