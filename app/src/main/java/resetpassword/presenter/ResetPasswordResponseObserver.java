/*
 * Turns the Boolean outcome of a reset request into UI. True builds and shows an info dialog
 * saying the reset email was sent, with one upper-cased positive button. False shows an error
 * under the email input. The value comes from the success or error observer, both delivered on the
 * main thread. The new dialog is stored on the presenter so DialogDismissListener can dismiss it.
 */
package resetpassword.presenter;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;

import java.util.Locale;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import resetpassword.view.ResetPasswordView;

public final class ResetPasswordResponseObserver<T> implements io.reactivex.functions.Consumer {
  public final ResetPasswordPresenter presenter;

  @Override
  public void accept(Object result) {
    Boolean isSuccess = (Boolean) result;
    try {
      // The callers shown pass only Boolean.TRUE or Boolean.FALSE, so unboxing gets a value.
      if (isSuccess) {
        DialogConfig.Builder builder = new DialogConfig.Builder();
        builder.title = this.presenter.view.getHostActivity().getString(R.string.info_dialog_title);
        builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
        builder.message = this.presenter.view.getHostActivity().getString(R.string.reset_password_email_sended);
        builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
        builder.useCloseIcon = false;
        builder.usePositiveNegativeButtons = true;
        String okay = this.presenter.view.getHostActivity().getResources().getString(R.string.okay);
        // Locale.ROOT makes the upper-casing locale-independent, so an "i" becomes "I" even on a
        // device set to Turkish.
        builder.positiveButtonText = okay.toUpperCase(Locale.ROOT);
        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        builder.positiveButtonIsEnable = true;
        // The positive button dismisses the dialog through the presenter's dialog field.
        builder.positiveButtonAction = new DialogDismissListener(this);
        DialogConfig config = builder.build();
        // The false and 4 are passed to BaseDialog as given.
        this.presenter.dialog = new BaseDialog(this.presenter.view.getHostActivity(), config, false, 4);
        BaseDialog dialog = this.presenter.dialog;
        if (dialog != null) {
          dialog.dialog.show();
        }
      } else {
        ResetPasswordView view = this.presenter.view;
        InputStatus status = InputStatus.ERROR;
        // Here the message is null and the text goes into the description argument.
        view.showInputError(status, null, view.getHostActivity().getResources().getString(R.string.email_no_fund));
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }

  }

  public ResetPasswordResponseObserver(ResetPasswordPresenter presenter) {
    this.presenter = presenter;
  }
}
