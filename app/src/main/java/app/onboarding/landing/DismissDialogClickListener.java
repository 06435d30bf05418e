/*
 * Click handler that closes the presenter's loading dialog if one is set, checking the field when
 * clicked; when there is no dialog, the click is ignored.
 */
package app.onboarding.landing;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final LandingPresenter owner;

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = owner.loadingDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }

    public DismissDialogClickListener(LandingPresenter owner) {
        this.owner = owner;
    }
}
