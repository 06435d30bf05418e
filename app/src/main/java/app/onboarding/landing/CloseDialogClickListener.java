/*
 * Click handler that dismisses the presenter's loading dialog when one exists, reading the field
 * at click time; a null dialog makes the click do nothing.
 */
package app.onboarding.landing;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final LandingPresenter owner;

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = owner.loadingDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }

    public CloseDialogClickListener(LandingPresenter owner) {
        this.owner = owner;
    }
}
