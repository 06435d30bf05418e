/*
 * Click handler that first dismisses the activity's stored dialog, if any, and then pushes Unit
 * into the shared ApiClient.unitSubject.
 */
package app.base.localization;

import android.view.View;

import app.ui.dialog.BaseDialog;
import com.belriria.network.core.ApiClient;
import kotlin.Unit;

public final class RetryClickListener implements View.OnClickListener {
    public final BaseLocalizedActivity fragment;

    public RetryClickListener(BaseLocalizedActivity baseLocalizedActivity) {
        this.fragment = baseLocalizedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialog baseDialog = this.fragment.preferenceStore;
        // A null preferenceStore only skips the dismissal, so the subject is signalled whether or
        // not a dialog is set.
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
        // Signals ApiClient.unitSubject with Unit after the dialog is gone.
        ApiClient.unitSubject.onNext(Unit.INSTANCE);
    }
}
