/*
 * Handles the set-new-password button. It turns loading on, checks that the input text and the
 * password field are both non-empty and equal, then sends the reset request with the token
 * ResetPasswordPresenter read from the intent. The request runs on the io scheduler and reports
 * back on the main thread. Success goes through ForwardingConsumer and failure through
 * ErrorForwardingConsumer, and both feed one SaveResultConsumer, which either opens the login
 * screen or ends loading.
 */
package app.auth.resetpassword.ui;

import android.view.View;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.request.ResetPasswordRequest;

import app.data.repository.ApiRepository;
import app.data.repository.UserRepository;
import app.network.api.UserApi;
import io.reactivex.disposables.Disposable;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordClickListener implements View.OnClickListener {
  public final ResetPasswordPresenter presenter;

  public ResetPasswordClickListener(ResetPasswordPresenter resetPasswordPresenter) {
    this.presenter = resetPasswordPresenter;
  }

  @Override
  public final void onClick(View view) {
    // Loading is switched on before validation. The failed-validation and missing-token branches
    // below switch it back off.
    this.presenter.view.setLoading(true);
    ResetPasswordPresenter resetPasswordPresenter = this.presenter;
    // Both fields must be filled in and match before the request is sent.
    boolean z = true;
    String inputText = resetPasswordPresenter.view.getInputText();
    if (inputText == null || inputText.length() == 0) {
      resetPasswordPresenter.view.showInputStatus(InputStatus.ERROR, resetPasswordPresenter.view.getHostActivity().getResources().getString(R.string.enter_password));
      z = false;
    }
    String password = this.presenter.view.getPassword();
    if (password == null || password.length() == 0) {
      this.presenter.view.showInputError(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.confirm_password_please));
      z = false;
    } else if (!StringsKt.equals(this.presenter.view.getPassword(), this.presenter.view.getInputText(), false)) {
      z = false;
    }
    ResetPasswordPresenter resetPasswordPresenter2 = this.presenter;
    if (z) {
      resetPasswordPresenter2.view.showInputStatus(InputStatus.CORRECT, resetPasswordPresenter2.view.getHostActivity().getResources().getString(R.string.looks_good));
      this.presenter.view.showInputError(InputStatus.CORRECT, null);
      ResetPasswordPresenter resetPasswordPresenter3 = this.presenter;
      // The token is set in restoreState. When it is null, no request is sent and loading ends.
      String token = resetPasswordPresenter3.resetPasswordToken;
      if (token != null) {
        String newPassword = resetPasswordPresenter3.view.getInputText();
        if (newPassword != null) {
          ResetPasswordPresenter resetPasswordPresenter4 = this.presenter;
          ResetPasswordViewModel viewModel = resetPasswordPresenter4.viewModel;
          SaveResultConsumer<Boolean> saveResultConsumer = new SaveResultConsumer<>(resetPasswordPresenter4);
          Intrinsics.checkParameterIsNotNull(token, "resetPasswordToken");
          Intrinsics.checkParameterIsNotNull(newPassword, "password");
          Intrinsics.checkParameterIsNotNull(saveResultConsumer, "savePasswordConsumer");
          UserRepository userController = viewModel.userController;
          Intrinsics.checkParameterIsNotNull(token, "token");
          Intrinsics.checkParameterIsNotNull(newPassword, "password");
          // Each click creates a new UserApi from the client that
          // userController.getClientWithToken returns.
          Object api = ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class);
          Intrinsics.checkExpressionValueIsNotNull(api, "ApiClient.getClient(getH…eate(UserApi::class.java)");
          Disposable disposable = ((UserApi) api).resetPassword(new ResetPasswordRequest(token, newPassword)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ForwardingConsumer<>(saveResultConsumer), new ErrorForwardingConsumer<>(viewModel, saveResultConsumer));
          Intrinsics.checkExpressionValueIsNotNull(disposable, "userController.resetPass…e = it\n                })");
          // The subscription is handed to the view model through addDisposable rather than kept by
          // this listener.
          viewModel.addDisposable(disposable);
        }
      } else {
        resetPasswordPresenter3.view.setLoading(false);
      }
    } else {
      resetPasswordPresenter2.view.setLoading(false);
    }
  }
}
