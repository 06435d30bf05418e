/*
 * Presenter for the new-password screen. restoreState takes the reset token from the host
 * activity's intent. observeViewModel wires the view: the set-new-password button with
 * ResetPasswordClickListener, the button that opens the login screen, and the two validation
 * handlers. The click listener reads the token and the view fields only when clicked, and the
 * request it sends reports back through the view model and SaveResultConsumer.
 */
package app.auth.resetpassword.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belriria.classroom.R;
import com.belriria.classroom.splash.AuthenticationParentActivity;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.base.localization.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import newpassword.view.NewPasswordStateContract;
import newpassword.view.NewPasswordView;

public final class ResetPasswordPresenter extends BaseViewStatePresenter<NewPasswordViewState> implements NewPasswordStateContract {
    /**
     * Null until restoreState runs. It stays null when the host is not
     * AuthenticationParentActivity or the intent has no such extra, and in that case the click
     * listener sends nothing.
     */
    public String resetPasswordToken;
    public NewPasswordView view;
    public ResetPasswordViewModel viewModel;

    @Override
    public void setupViews() {
    }

    public ResetPasswordPresenter(NewPasswordView newPasswordView, ResetPasswordViewModel resetPasswordViewModel) {
        super(newPasswordView, resetPasswordViewModel);
        Intrinsics.checkParameterIsNotNull(newPasswordView, "view");
        Intrinsics.checkParameterIsNotNull(resetPasswordViewModel, "viewModel");
        this.view = newPasswordView;
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public void render(NewPasswordViewState state) {
        // Only the null check runs; the state is not drawn.
        Intrinsics.checkParameterIsNotNull((NewPasswordViewState) state, "state");
    }

    @Override
    public void restoreState(Bundle bundle) {
        AppCompatActivity activity = this.view.getHostActivity();
        if (!(activity instanceof AuthenticationParentActivity)) {
            activity = null;
        }
        AuthenticationParentActivity authenticationParentActivity = (AuthenticationParentActivity) activity;
        this.resetPasswordToken = authenticationParentActivity != null ? authenticationParentActivity.getIntent().getStringExtra("resetPasswordToken") : null;
    }

    @Override
    public void observeViewModel() {
        NewPasswordView newPasswordView = this.view;
        String string = newPasswordView.getHostActivity().getResources().getString(R.string.set_new_password);
        Intrinsics.checkExpressionValueIsNotNull(string, "view.getContext().resour….string.set_new_password)");
        newPasswordView.addButton(new ButtonBuilder(string, new ResetPasswordClickListener(this), ButtonStyle.BLUE, false, 8));
        this.view.setButtonClickListener(new OpenLoginScreenListener(this));
        // Input changes go to ConfirmPasswordValidationHandler. Text changes go to
        // PasswordValidationHandler, which compares its text with the view's input text.
        this.view.setInputChangeListener(new ConfirmPasswordValidationHandler(this));
        this.view.setTextChangeListener(new PasswordValidationHandler(this));
    }

    @Override
    public ActivityHost getView() {
        return this.view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return this.viewModel;
    }
}
