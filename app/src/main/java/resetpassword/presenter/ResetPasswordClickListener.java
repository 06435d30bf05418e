/*
 * Handles a tap on the reset-password button. It checks the email from the view and, if it is
 * valid, sends a password-reset request. A null or empty email shows an enter_email error, and a
 * malformed one shows an email_address_not_valid error; neither case reaches the network. The
 * request runs on the io scheduler and its result is delivered on the main thread. Success and
 * error consumers both report to one ResetPasswordResponseObserver, and the subscription goes to
 * the view model's disposables.
 */
package resetpassword.presenter;

import android.util.Patterns;
import android.view.View;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.request.GeneratePasswordResetRequest;

import app.data.repository.ApiRepository;
import app.data.repository.UserRepository;
import app.network.api.UserApi;
import resetpassword.view.ResetPasswordView;

public final class ResetPasswordClickListener implements View.OnClickListener {
  public final ResetPasswordPresenter presenter;

  public ResetPasswordClickListener(ResetPasswordPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View clicked) {
    String email = this.presenter.view.getEmail();
    boolean valid = false;

    if (email == null || email.length() == 0) {
      ResetPasswordView view = this.presenter.view;
      InputStatus status = InputStatus.ERROR;
      view.showInputError(status, view.getHostActivity().getResources().getString(R.string.enter_email), null);
    } else if (Patterns.EMAIL_ADDRESS.matcher(String.valueOf(this.presenter.view.getEmail())).matches()) {
      valid = true;
    } else {
      ResetPasswordView view = this.presenter.view;
      InputStatus status = InputStatus.ERROR;
      view.showInputError(status, view.getHostActivity().getResources().getString(R.string.email_address_not_valid), null);
    }

    if (valid) {
      ResetPasswordViewModel viewModel = this.presenter.viewModel;
      String resetEmail = this.presenter.view.getEmail();
      // One observer serves both outcomes: the success path passes it true and the error path
      // passes it false.
      ResetPasswordResponseObserver callback = new ResetPasswordResponseObserver<>(this.presenter);
      UserRepository userController = viewModel.userController;
      // The trailing masks select the default values of the omitted arguments.
      Object api = ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class);
      // subscribeOn(io) keeps the call off the UI thread, and observeOn(mainThread) delivers
      // results where the dialog and error views can be touched.
      io.reactivex.disposables.Disposable disposable = ((UserApi) api).generatePasswordReset(new GeneratePasswordResetRequest(resetEmail)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new ResetPasswordSuccessObserver<>(callback), new ResetPasswordErrorObserver<>(viewModel, callback));
      // The view model, not this listener, holds the subscription through addDisposable.
      viewModel.addDisposable(disposable);
    }

  }
}
