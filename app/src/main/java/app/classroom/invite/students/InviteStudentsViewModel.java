package app.classroom.invite.students;

import app.data.repository.ClassroomRepository;
import app.viewstate.BaseViewModel;
import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.InviteStudentState;

import java.util.ArrayList;
import java.util.List;

public final class InviteStudentsViewModel extends BaseViewModel<InviteStudentsViewState> {
    public ClassroomRepository classroomController;

    public InviteStudentsViewModel(ClassroomRepository classroomRepository) {
        super();
        this.classroomController = classroomRepository;
        // Mask 3 gives the starting state: isLoading true and one empty row.
        this.stateLiveData.j(new InviteStudentsViewState(false, (List) null, 3));
    }

    public final List<InviteStudentData> getStudentList() {
        List<InviteStudentData> list;
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) this.stateLiveData.d();
        // With no state or no list, a new empty list is returned on every call. Changes made to it
        // are not kept.
        return (inviteStudentsViewState == null || (list = inviteStudentsViewState.inviteStudentDataList) == null) ? new ArrayList() : list;
    }

    public final void setStudentState(InviteStudentState inviteStudentState, int position) {
        InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) this.stateLiveData.d();
        if (inviteStudentsViewState != null) {
            List<InviteStudentData> list = inviteStudentsViewState.inviteStudentDataList;
            // Out-of-range positions are ignored.
            if (list != null && position < list.size()) {
                ((InviteStudentData) list.get(position)).setState(inviteStudentState);
            }
        }
    }
}
