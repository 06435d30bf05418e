/*
 * Click listener that forwards a back press to the host activity of the reset-password view; the
 * presenter sets it as the view's button click listener.
 */
package resetpassword.presenter;

import android.view.View;

public final class ResetPasswordBackListener implements View.OnClickListener {
  public final ResetPasswordPresenter presenter;

  public ResetPasswordBackListener(ResetPasswordPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View view) {
    this.presenter.view.getHostActivity().onBackPressed();
  }
}
