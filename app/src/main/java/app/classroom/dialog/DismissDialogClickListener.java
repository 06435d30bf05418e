/*
 * Click listener that closes an InviteStudentsDialog by dismissing the object in its dialog field,
 * whichever view was clicked.
 */
package app.classroom.dialog;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final InviteStudentsDialog dialog;

    public DismissDialogClickListener(InviteStudentsDialog inviteStudentsDialog) {
        this.dialog = inviteStudentsDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dialog.dismiss();
    }
}
