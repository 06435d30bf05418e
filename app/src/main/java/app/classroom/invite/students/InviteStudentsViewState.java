package app.classroom.invite.students;

import com.belriria.network.entities.InviteStudentData;
import app.util.StringFormatter;

import java.util.List;

/**
 * Form state made of a loading flag and the row list. The list is shared and handlers change it in
 * place.
 */
public final class InviteStudentsViewState {
    public List<InviteStudentData> inviteStudentDataList;
    public final boolean isLoading;

    public InviteStudentsViewState() {
        this(false, null, 3);
    }

    /**
     * Mask bit 1 keeps isLoading from the source and bit 2 keeps its list. With mask 1, the passed
     * list is used with the old isLoading.
     */
    public static InviteStudentsViewState copy$default(InviteStudentsViewState inviteStudentsViewState, boolean z, List<InviteStudentData> list, int i) {
        if ((i & 1) != 0) {
            z = inviteStudentsViewState.isLoading;
        }
        if ((i & 2) != 0) {
            list = inviteStudentsViewState.inviteStudentDataList;
        }
        return new InviteStudentsViewState(z, list);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InviteStudentsViewState) {
                InviteStudentsViewState inviteStudentsViewState = (InviteStudentsViewState) obj;
                if (!(this.isLoading == inviteStudentsViewState.isLoading) || !t.z.c.i.a(this.inviteStudentDataList, inviteStudentsViewState.inviteStudentDataList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.isLoading;
        if (z) {
            z = true;
        }
        // A true flag contributes 31 and false contributes 0, and the list hash is added on top.
        int i = (z ? 1 : 0) * 31;
        List<InviteStudentData> list = this.inviteStudentDataList;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringFormatter.newBuilder("InviteStudentsViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", inviteStudentDataList=");
        return StringFormatter.appendAndBuild(builder, this.inviteStudentDataList, ")");
    }

    public InviteStudentsViewState(boolean z, List<InviteStudentData> list) {
        this.isLoading = z;
        this.inviteStudentDataList = list;
    }

    /**
     * Mask bit 2 gives a list holding one empty row, otherwise null. Bit 1 forces isLoading to
     * true. Mask 3 therefore yields loading with one empty row.
     */
    public InviteStudentsViewState(boolean z, List list, int i) {
        List list1 = (i & 2) != 0
                ? g0.c.t.j.c.K2(new InviteStudentData[]{new InviteStudentData(null, null, null, null, 15, null)}) : null;
        boolean z1 = (i & 1) != 0 ? true : z;
        this.isLoading = z1;
        this.inviteStudentDataList = list1;
    }
}
