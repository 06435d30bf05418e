/*
 * Shows the invite-students dialog, creating it on first use and keeping it in the presenter's
 * lessonRouter so later calls reuse the same dialog. Its click listener is an
 * InviteStudentsClickListener, which dismisses this stored dialog before launching the invite
 * screen. The View argument is only checked for null, and a null one throws before anything is
 * shown.
 */
package app.lesson.language;

import android.view.View;

import app.classroom.dialog.InviteStudentsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowInviteDialogFunction extends Lambda implements Function1 {
    public final LessonSearchPresenter fragment;

    public ShowInviteDialogFunction(LessonSearchPresenter lessonSearchPresenter) {
        super(1);
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        LessonSearchPresenter lessonSearchPresenter = this.fragment;
        InviteStudentsDialog inviteStudentsDialog = lessonSearchPresenter.lessonRouter;
        if (inviteStudentsDialog == null) {
            inviteStudentsDialog = new InviteStudentsDialog(lessonSearchPresenter.view.getActivity(), new InviteStudentsClickListener(lessonSearchPresenter));
            lessonSearchPresenter.lessonRouter = inviteStudentsDialog;
        }
        inviteStudentsDialog.dialog.show();
        return Unit.INSTANCE;
    }
}
