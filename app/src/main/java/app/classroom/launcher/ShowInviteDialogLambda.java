/*
 * Called by the lesson list to show the invite-students dialog, and its argument is ignored. The
 * dialog's click listener is an InviteStudentsClickListener, which dismisses the dialog and opens
 * the invite screen.
 */
package app.classroom.launcher;

import app.classroom.dialog.InviteStudentsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowInviteDialogLambda extends Lambda implements Function1 {
    public final LessonsPresenter presenter;

    @Override
    public Object invoke(Object o) {
        LessonsPresenter presenter = this.presenter;
        InviteStudentsDialog dialog = presenter.dialog;

        // The dialog is created once and reused afterwards
        if (dialog == null) {
            dialog = new InviteStudentsDialog(
                    presenter.view.getActivity(),
                    new InviteStudentsClickListener(presenter)
            );
            // The dialog is stored on the presenter so that later calls and the click listener see
            // the same one.
            presenter.dialog = dialog;
        }

        dialog.dialog.show();
        return Unit.INSTANCE;
    }

    public ShowInviteDialogLambda(LessonsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
