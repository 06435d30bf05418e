/*
 * Click listener that dismisses the presenter's loadingDialog (not its onboardingDialog) when
 * clicked, and does nothing while that dialog is null.
 */
package app.classroom.dashboard;

import android.view.View;

public final class OnboardingDialogDismissListener implements View.OnClickListener {
    public final ClassroomListPresenter presenter;
    public OnboardingDialogDismissListener(ClassroomListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View view) {
        if(this.presenter.loadingDialog != null) {
            this.presenter.loadingDialog.getDialog().dismiss();
        }
    }
}
