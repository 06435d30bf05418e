/*
 * Click listener that closes whatever dialog the login presenter holds when clicked; showError
 * uses it as the only button of its security-failure dialog.
 */
package app.auth.login;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class LoginDialogDismissListener implements View.OnClickListener {
  public final LoginPresenter presenter;

  public LoginDialogDismissListener(LoginPresenter loginPresenter) {
    this.presenter = loginPresenter;
  }

  @Override
  public final void onClick(View view) {
    // The field is read at click time, and an empty slot makes the click do nothing.
    BaseDialog baseDialog = this.presenter.dialog;
    if (baseDialog != null) {
      baseDialog.dialog.dismiss();
    }
  }
}
