/*
 * Shows an information dialog about the leaderboard. A click builds a DialogConfig with the
 * leaderboard title and message, no close icon and an uppercased OK positive button, then stores
 * the resulting BaseDialog in the presenter's infoDialog and shows it. The button's action closes
 * the dialog through that same field.
 */
package app.classroom.overview;

import android.view.View;

import com.belriria.classroom.R;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import util.StringFormatter;

import java.util.Locale;

public final class LeaderboardInfoClickListener implements View.OnClickListener {
    public final ClassroomOverviewPresenter presenter;

    public LeaderboardInfoClickListener(ClassroomOverviewPresenter classroomOverviewPresenter) {
        this.presenter = classroomOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Mask -1 sets every bit, so each constructor argument takes its default; the settings
        // that matter are assigned one by one below.
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0, 0, false, null, -1);
        builder.title = StringFormatter.getString(this.presenter.view, R.string.leaderboard_info_dialog_title);
        builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
        builder.message = StringFormatter.getString(this.presenter.view, R.string.leaderboard_info_dialog_message);
        builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
        builder.useCloseIcon = false;
        // Positive and negative buttons are enabled, but only the positive one gets a text and an
        // action here.
        builder.usePositiveNegativeButtons = true;
        String string = this.presenter.view.getHostActivity().getResources().getString(R.string.okay);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "view.getContext().resour\u2026.getString(R.string.okay)");
        // Locale.ROOT keeps the uppercasing independent of the device language, so locale-specific
        // casing rules cannot change the OK label's letters.
        Locale locale = Locale.ROOT;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
        String upperCase = string.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        builder.positiveButtonText = upperCase;
        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        builder.positiveButtonIsEnable = true;
        builder.positiveButtonAction = new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The dialog is read from infoDialog when the button is pressed, so the button
                // closes whatever dialog that field holds at that moment.
                BaseDialog baseDialog = LeaderboardInfoClickListener.this.presenter.infoDialog;
                if (baseDialog != null) {
                    baseDialog.dialog.dismiss();
                }
            }
        };
        DialogConfig config = builder.build();
        // Each click creates a new dialog and overwrites infoDialog. The field is set before show,
        // so the button action can find it.
        this.presenter.infoDialog = new BaseDialog(this.presenter.view.getHostActivity(), config, false);
        BaseDialog baseDialog = this.presenter.infoDialog;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
    }
}
