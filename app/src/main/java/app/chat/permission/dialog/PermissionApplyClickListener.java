/*
 * Applies the permission on a button tap: it runs the dialog's applyCallback and then dismisses
 * the dialog.
 */
package app.chat.permission.dialog;

import android.view.View;

public final class PermissionApplyClickListener implements View.OnClickListener {
    public final GalleryPermissionDialog dialog;

    @Override
    public final void onClick(View view) {
        // The callback runs before dismiss, so it still sees the dialog before it closes.
        this.dialog.applyCallback.invoke();
        this.dialog.dismiss();
    }

    public PermissionApplyClickListener(GalleryPermissionDialog dialog) {
        this.dialog = dialog;
    }
}
