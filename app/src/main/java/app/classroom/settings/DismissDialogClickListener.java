/*
 * Dismisses the dialog held in a shared reference. The reference is read on each click, so it can
 * be filled after this listener is created; an empty reference does nothing.
 */
package app.classroom.settings;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;

    public DismissDialogClickListener(kotlin.jvm.internal.Ref.ObjectRef ref) {
        this.dialogRef = ref;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = (BaseDialog) this.dialogRef.element;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }
}
