/*
 * Reacts to ApiException errors for a BaseLocalizedActivity: every error is logged, one kind also
 * shows a short toast and another shows a retry dialog. The dialog lives in the activity's
 * preferenceStore field, which DismissClickListener reads to close it and this class reads to
 * reuse it. Repeated connection errors therefore reshow one dialog instead of building a new one
 * each time.
 */
package app.base.localization;

import android.util.Log;
import android.widget.Toast;

import com.belriria.classroom.R;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import io.reactivex.functions.Consumer;
import network.client.ApiException;

public final class ApiErrorSubscriber implements Consumer<ApiException> {
    public final BaseLocalizedActivity fragment;

    public ApiErrorSubscriber(BaseLocalizedActivity baseLocalizedActivity) {
        this.fragment = baseLocalizedActivity;
    }

    @Override // g0.c.s.b
    public void accept(ApiException apiException) {
        Log.e(BaseLocalizedActivity.TAG, "API event error on activity " + apiException);
        // Branches on the enum constant's declaration position, so reordering the constants of the
        // apiError enum changes which case runs; ordinals 4, 5 and any not listed get only the log
        // line above.
        switch (apiException.apiError.ordinal()) {
            case 3:
                // Timeout
                Toast.makeText(this.fragment, "Connection timeout", 0).show();
                return;
            case 4:
            case 5:
            default:
                return;
            case 6:
                // No connection: reshow the existing dialog, else build one
                BaseDialog baseDialog = this.fragment.preferenceStore;
                // An existing dialog is dismissed and then shown again, so it comes back to the
                // front even if it was already open; the builder below runs only when the field is
                // null.
                if (baseDialog != null) {
                    baseDialog.dialog.dismiss();
                    BaseDialog baseDialog2 = this.fragment.preferenceStore;
                    if (baseDialog2 != null) {
                        baseDialog2.dialog.show();
                        return;
                    }
                }
                DialogConfig.Builder builder = new DialogConfig.Builder();
                builder.title = this.fragment.getResources().getString(R.string.network_connection_error_dialog_title);
                builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
                builder.message = this.fragment.getResources().getString(R.string.network_connection_error_dialog_message);
                builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
                builder.useCloseIcon = false;
                builder.usePositiveNegativeButtons = true;
                builder.positiveButtonText = this.fragment.getResources().getString(R.string.network_connection_error_dialog_try_again);
                builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
                builder.positiveButtonAction = new RetryClickListener(this.fragment);
                builder.negativeButtonText = this.fragment.getResources().getString(R.string.network_connection_error_dialog_cancel);
                builder.negativeButtonTextAppearance = R.style.RobotoMedium14Red;
                builder.negativeButtonAction = new DismissClickListener(this.fragment);
                builder.dialogWidthMultiplier = 0.777d;
                DialogConfig build = builder.build();
                // Stored before showing so DismissClickListener and the next connection error both
                // find this same instance.
                this.fragment.preferenceStore = new BaseDialog(this.fragment, build, false, 4);
                BaseDialog baseDialog3 = this.fragment.preferenceStore;
                if (baseDialog3 != null) {
                    baseDialog3.dialog.show();
                    return;
                }
                return;
        }
    }
}
