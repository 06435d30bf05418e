/*
 * Click listener for the positive button of the reset-email dialog; it closes the dialog held by
 * the presenter.
 */
package resetpassword.presenter;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class DialogDismissListener implements View.OnClickListener {
  public final ResetPasswordResponseObserver owner;

  public DialogDismissListener(ResetPasswordResponseObserver owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    BaseDialog dialog = this.owner.presenter.dialog;
    // The presenter's dialog stays null until a successful response creates it, so the check
    // avoids a NullPointerException.
    if (dialog != null) {
      dialog.dialog.dismiss();
    }

  }
}
