/*
 * Shows the InviteStudentsDialog on a click, creating it lazily the first time. The dialog is
 * cached in the presenter's userCache field and reused afterwards, so each presenter builds it
 * once, with the host activity and an InviteStudentsClickListener.
 */
package app.classroom.overview;

import android.view.View;

import app.classroom.dialog.InviteStudentsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowClassroomDialogFunction extends Lambda<kotlin.Unit> implements Function1<View, Unit> {
    public final ClassroomOverviewPresenter fragment;

    public ShowClassroomDialogFunction(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(1);
        this.fragment = classroomOverviewPresenter;
    }

    @Override
    public Unit invoke(View view) {
        ClassroomOverviewPresenter classroomOverviewPresenter = this.fragment;
        InviteStudentsDialog inviteStudentsDialog = classroomOverviewPresenter.userCache;
        // The clicked view is ignored, and only the cached field decides whether a new dialog is
        // built.
        if (inviteStudentsDialog == null) {
            androidx.appcompat.app.AppCompatActivity activity = classroomOverviewPresenter.view.getHostActivity();
            inviteStudentsDialog = new InviteStudentsDialog(activity, new InviteStudentsClickListener(classroomOverviewPresenter));
            classroomOverviewPresenter.userCache = inviteStudentsDialog;
        }
        inviteStudentsDialog.dialog.show();
        return Unit.INSTANCE;
    }
}
