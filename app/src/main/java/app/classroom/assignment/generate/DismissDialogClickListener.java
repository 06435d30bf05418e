/*
 * Dismisses the dialog held in a shared Ref.ObjectRef. The ref is read at click time, so a dialog
 * stored in it after this listener is built is still found, and a null one is skipped.
 */
package app.classroom.assignment.generate;

import android.view.View;

import app.ui.dialog.BaseDialog;
import kotlin.jvm.internal.Ref;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Ref.ObjectRef $dialogRef;

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = (BaseDialog) this.$dialogRef.element;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }

    public DismissDialogClickListener(Ref.ObjectRef dialogRef) {
        this.$dialogRef = dialogRef;
    }
}
