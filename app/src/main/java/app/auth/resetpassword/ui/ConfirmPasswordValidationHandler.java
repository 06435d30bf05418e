/*
 * Checks the confirm-password text each time it is invoked: PasswordValidator's result ordinal
 * selects either a rule message or, at ordinal 4, a match check against the view's getPassword(),
 * with results shown through the presenter's view.
 */
package app.auth.resetpassword.ui;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.text.PasswordValidator;

/**
 * Same validation as PasswordValidationHandler, but failures are reported through showInputStatus.
 */
public final class ConfirmPasswordValidationHandler extends Lambda implements Function1 {
  public final ResetPasswordPresenter presenter;

  public ConfirmPasswordValidationHandler(ResetPasswordPresenter resetPasswordPresenter) {
    super(1);
    this.presenter = resetPasswordPresenter;
  }

  @Override
  public Object invoke(Object obj) {
    // A non-String argument throws ClassCastException here; null is passed on to validatePassword.
    String str = (String) obj;
    // Ordinals 0–3 show a rule error. Ordinal 4 compares with getPassword(). Other ordinals change
    // nothing.
    int i = PasswordValidator.validatePassword(str).ordinal();
    if (i == 0) {
      // Rule failures set only the input status, so any text earlier given to showInputError stays
      // as it was.
      this.presenter.view.showInputStatus(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_min));
    } else if (i == 1) {
      this.presenter.view.showInputStatus(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_max));
    } else if (i == 2) {
      this.presenter.view.showInputStatus(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_digits));
    } else if (i == 3) {
      this.presenter.view.showInputStatus(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_lowercase));
    } else if (i == 4) {
      // A null str skips the comparison and is shown as correct.
      if (str != null && !str.equals(this.presenter.view.getPassword())) {
        // For example, text "secret1" against a stored "secret2" lands here: the status shows the
        // mismatch message and the error slot is cleared with null.
        this.presenter.view.showInputStatus(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.passwords_not_matching));
        this.presenter.view.showInputError(InputStatus.ERROR, null);
      } else {
        // A match marks both status and error as CORRECT with the same looks_good text.
        this.presenter.view.showInputStatus(InputStatus.CORRECT, this.presenter.view.getHostActivity().getResources().getString(R.string.looks_good));
        this.presenter.view.showInputError(InputStatus.CORRECT, this.presenter.view.getHostActivity().getResources().getString(R.string.looks_good));
      }
    }
    return Unit.INSTANCE;
  }
}
