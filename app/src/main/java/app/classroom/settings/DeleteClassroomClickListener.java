/*
 * Opens a confirmation dialog before a classroom is deleted. A tap first logs the DELETE_CLASSROOM
 * analytics event. It then builds a dialog whose positive button keeps the classroom by dismissing
 * the dialog, and whose negative button hands off to DeleteClassroomConfirmListener. The dialog is
 * stored in the presenter's downloadDialog, so the keep button and other listeners that read that
 * field act on this instance.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;

import analytics.events.TrackingEvent;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import network.client.AppConfig;

public final class DeleteClassroomClickListener implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public DeleteClassroomClickListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        TrackingEvent event = TrackingEvent.DELETE_CLASSROOM;
        Bundle bundle = new Bundle();
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);
        // Failures while logging the event are only printed
        try {
            BaseApplication.firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (AppConfig.loggingEnabled) {
            util.StringFormatter.logEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        // The builder starts from neutral defaults; only the fields set below shape this dialog.
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0, 0, false, null, -1);
        builder.title = util.StringFormatter.getString(this.presenter.view, R.string.delete_classroom);
        builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
        builder.message = util.StringFormatter.getString(this.presenter.view, R.string.delete_classroom_message);
        builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
        boolean bl2 = false;
        // No close icon is shown, so the user answers the dialog through its two buttons.
        builder.useCloseIcon = false;
        builder.usePositiveNegativeButtons = true;
        builder.positiveButtonIsEnable = true;
        builder.positiveButtonText = util.StringFormatter.getString(this.presenter.view, R.string.keep_classroom);
        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        // Keep reads downloadDialog at click time, so it dismisses whichever dialog the presenter
        // holds then, which is this one unless the field has been replaced.
        builder.positiveButtonAction = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BaseDialog baseDialog = DeleteClassroomClickListener.this.presenter.downloadDialog;
                if (baseDialog != null) {
                    baseDialog.dialog.dismiss();
                }
            }

        };
        builder.negativeButtonText = util.StringFormatter.getString(this.presenter.view, R.string.delete);
        builder.negativeButtonTextAppearance = R.style.RobotoMedium14Red;
        builder.negativeButtonAction = new DeleteClassroomConfirmListener(this.presenter);
        // The top margin is a dimension in pixels rounded to the nearest integer; for example,
        // 25.6 becomes 26.
        float f2 = this.presenter.view.getContext().getResources().getDimension(R.dimen._25sdp);
        builder.setPositiveNegativeButtonContainerMarginTop(kotlin.math.MathKt.roundToInt(f2));
        builder.dialogWidthMultiplier = 0.777;
        DialogConfig config = builder.build();
        // Assigning here replaces any dialog the presenter referenced before; the show call below
        // re-reads the field.
        this.presenter.downloadDialog = new BaseDialog(this.presenter.view.getContext(), config, bl2, 4);
        BaseDialog baseDialog = this.presenter.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
    }
}
