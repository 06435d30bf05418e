package app.auth.resetpassword.ui;

import android.content.Intent;
import android.util.Log;

import com.belriria.classroom.splash.AuthenticationParentActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the reset result. True returns to the login screen; false is logged and ends the
 * button's loading state.
 */
public final class SaveResultConsumer<T> implements Consumer<Boolean> {
  public final ResetPasswordPresenter presenter;

  public SaveResultConsumer(ResetPasswordPresenter resetPasswordPresenter) {
    this.presenter = resetPasswordPresenter;
  }

  @Override
  public void accept(Boolean bool) throws Exception {
    Boolean bool2 = bool;
    try {
      // A null result makes this check throw IllegalStateException. That exception is caught below
      // and printed, not rethrown.
      Intrinsics.checkExpressionValueIsNotNull(bool2, "isSuccess");
      if (bool2.booleanValue()) {
        Intent intent = new Intent(this.presenter.view.getHostActivity(), AuthenticationParentActivity.class);
        intent.putExtra("startLoginScreen", true);
        this.presenter.view.getHostActivity().startActivity(intent);
        return;
      }
      Log.d("tag", "NOT SAVED");
      // The button leaves its loading state, so the user can try again.
      this.presenter.view.setLoading(false);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }
}
