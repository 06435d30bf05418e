/*
 * Text-change handler that ResetPasswordPresenter sets on the new-password view. It maps the
 * result of PasswordValidator.validatePassword to a message on the view by ordinal. Five results
 * each show their own error message. The remaining handled result also compares the text with the
 * view's input text and reports either a match or a mismatch.
 */
package app.auth.resetpassword.ui;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.text.PasswordValidator;

public final class PasswordValidationHandler extends Lambda implements Function1 {
  public final ResetPasswordPresenter presenter;

  public PasswordValidationHandler(ResetPasswordPresenter resetPasswordPresenter) {
    super(1);
    this.presenter = resetPasswordPresenter;
  }

  @Override
  public Object invoke(Object obj) {
    String str = (String) obj;
    // The cases follow the order of the validator result's enum constants, so that order must not
    // change. Ordinals above 5 leave the view as it is.
    switch (PasswordValidator.validatePassword(str).ordinal()) {
      case 0:
        this.presenter.view.showInputError(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_min));
        break;
      case 1:
        this.presenter.view.showInputError(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_max));
        break;
      case 2:
        this.presenter.view.showInputError(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_digits));
        break;
      case 3:
        this.presenter.view.showInputError(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_lowercase));
        break;
      case 4:
        // Example: text "Secret12" against input text "Secret13" shows the not-matching status and
        // clears the error line with null. A null text skips the comparison and is reported as
        // correct.
        if (str != null && !str.equals(this.presenter.view.getInputText())) {
          this.presenter.view.showInputStatus(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.passwords_not_matching));
          this.presenter.view.showInputError(InputStatus.ERROR, null);
        } else {
          this.presenter.view.showInputStatus(InputStatus.CORRECT, this.presenter.view.getHostActivity().getResources().getString(R.string.looks_good));
          this.presenter.view.showInputError(InputStatus.CORRECT, this.presenter.view.getHostActivity().getResources().getString(R.string.looks_good));
        }
        break;
      case 5:
        this.presenter.view.showInputError(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_spaces));
        break;
    }
    return Unit.INSTANCE;
  }
}
