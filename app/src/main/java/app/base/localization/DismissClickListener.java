/*
 * Click handler that closes the dialog held in the activity's preferenceStore field and does
 * nothing when none exists; the field is not cleared, so the same dialog can be shown again later.
 */
package app.base.localization;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BaseLocalizedActivity fragment;

    public DismissClickListener(BaseLocalizedActivity baseLocalizedActivity) {
        this.fragment = baseLocalizedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialog baseDialog = this.fragment.preferenceStore;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }
}
