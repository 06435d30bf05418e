/*
 * Opens the invite-students screen for a classroom. The screen is started for a result, so its
 * answer comes back to the presenter's activity with request code 204.
 */
package app.classroom.dashboard;

import android.content.Intent;

import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.network.entities.Classroom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenInviteStudentsAction extends Lambda<kotlin.Unit> implements Function1<Classroom, Unit> {
    public final ClassroomListPresenter owner;

    public OpenInviteStudentsAction(ClassroomListPresenter presenter) {
        super(1);
        this.owner = presenter;
    }

    @Override
    public Unit invoke(Classroom classroom) {
        Intent intent = new Intent(this.owner.view.getActivity(), InviteStudentsParentActivity.class);
        // A null classroom still starts the screen, with a null id inside the wrapper.
        intent.putExtra("inviteStudents", new InviteStudentWrapper(classroom != null ? classroom.getId() : null));
        this.owner.view.getActivity().startActivityForResult(intent, 204);
        return Unit.INSTANCE;
    }
}
