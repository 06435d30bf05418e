/*
 * Click handler that builds and shows the forgot-password dialog. It fills a DialogConfig.Builder
 * with a title, a message containing a tappable span, a close icon and one blue button. It then
 * stores the built BaseDialog in the presenter's dialog field before showing it. Both the button
 * listener and ResetPasswordNavigator, which the span runs, dismiss whatever dialog that field
 * holds. The field therefore has to be set before either can fire, and each new click replaces the
 * stored dialog.
 */
package app.auth.login;

import android.view.View;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    @Override
    public final void onClick(View view) {
        DialogConfig.Builder builder = new DialogConfig.Builder();
        builder.title = presenter.view.getHostActivity().getResources().getString(R.string.forgot_your_password);
        builder.titleTextAppearance = R.style.RobotoBold20GdprColor;
        builder.message = presenter.view.getHostActivity().getResources()
                .getString(R.string.forgot_your_password_dialog_message);
        String clickableHint = presenter.view.getHostActivity().getResources()
                .getString(R.string.forgot_yout_password_dialog_clickable_hint);
        Intrinsics.checkExpressionValueIsNotNull(clickableHint, "view.getContext().resour\u2026rd_dialog_clickable_hint)");
        LoginPresenter spanOwner = presenter;
        ResetPasswordNavigator navigator = new ResetPasswordNavigator(spanOwner);
        builder.messageStringForSpan = kotlin.collections.CollectionsKt.listOf(
                new StringForSpan(clickableHint, R.color.colorBlue, navigator, null, true));
        builder.messageTextAppearance = R.style.RobotoRegular16GdprColor;
        builder.useCloseIcon = true;
        builder.closeIconResId = R.drawable.ic_close_dark_gray;
        builder.usePositiveNegativeButtons = false;
        String buttonText = presenter.view.getContext().getResources()
                .getString(R.string.forgot_yout_password_dialog_button);
        Intrinsics.checkExpressionValueIsNotNull(buttonText, "view.getContext().resour\u2026t_password_dialog_button)");
        // Reads presenter.dialog when clicked, not when built, so it dismisses whichever dialog is
        // stored at that moment; a null field is skipped.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseDialog dialog = ForgotPasswordClickListener.this.presenter.dialog;
                if (dialog != null) {
                    dialog.dialog.dismiss();
                }
            }
        };
        ButtonStyle style = ButtonStyle.BLUE;
        builder.buttonBuilder = new ButtonBuilder(buttonText, closeListener, style, false, 8);
        builder.dialogWidthMultiplier = 0.866;
        DialogConfig dialogConfig = builder.build();
        LoginPresenter dialogOwner = presenter;
        androidx.appcompat.app.AppCompatActivity activity = dialogOwner.view.getHostActivity();
        // Stored on the presenter before show() so that the close listener and the span navigator
        // can reach the dialog to dismiss it.
        dialogOwner.dialog = new BaseDialog(activity, dialogConfig, false, 4);
        BaseDialog dialog = presenter.dialog;
        if (dialog != null) {
            dialog.dialog.show();
        }
    }

    public ForgotPasswordClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
