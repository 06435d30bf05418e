/*
 * Click listener that opens AuthenticationParentActivity with the startLoginScreen extra set to
 * true, the same intent SaveResultConsumer sends after a successful reset. The current activity is
 * not finished here.
 */
package app.auth.resetpassword.ui;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.splash.AuthenticationParentActivity;

public final class OpenLoginScreenListener implements View.OnClickListener {
  public final ResetPasswordPresenter presenter;

  public OpenLoginScreenListener(ResetPasswordPresenter resetPasswordPresenter) {
    this.presenter = resetPasswordPresenter;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.presenter.view.getHostActivity(), AuthenticationParentActivity.class);
    intent.putExtra("startLoginScreen", true);
    this.presenter.view.getHostActivity().startActivity(intent);
  }
}
