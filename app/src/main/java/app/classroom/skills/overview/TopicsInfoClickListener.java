package app.classroom.skills.overview;

import android.view.View;

import com.belriria.classroom.R;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the topics-of-interest info dialog and stores it on the owner, so the dialog's OK button
 * can close it later.
 */
public final class TopicsInfoClickListener implements View.OnClickListener {
    public final SkillsOverviewPresenter owner;

    public TopicsInfoClickListener(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.owner = skillsOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        // The fields assigned below replace the builder's starting values; anything not assigned
        // keeps what this constructor call gives it.
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0d, 0, false, null, -1);
        builder.title = this.owner.view.getHostActivity().getResources().getString(R.string.topics_of_interest_info_title);
        builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
        builder.message = this.owner.view.getHostActivity().getResources().getString(R.string.topics_of_interest_info);
        builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
        builder.useCloseIcon = false;
        builder.usePositiveNegativeButtons = true;
        String string3 = this.owner.view.getHostActivity().getResources().getString(R.string.okay);
        Intrinsics.b(string3, "view.getContext().resour\u2026.getString(R.string.okay)");
        Locale locale = Locale.ROOT;
        Intrinsics.b(locale, "Locale.ROOT");
        // Locale.ROOT keeps the uppercasing independent of the device locale, so locale-specific
        // case rules never change the button label.
        String upperCase = string3.toUpperCase(locale);
        Intrinsics.d(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        builder.positiveButtonText = upperCase;
        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        builder.positiveButtonIsEnable = true;
        // Reads owner.dialog when clicked, not when built, so it dismisses whatever dialog the
        // owner holds at that moment; nothing happens if it is null.
        builder.positiveButtonAction = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseDialog baseDialog = TopicsInfoClickListener.this.owner.dialog;
                if (baseDialog != null) {
                    baseDialog.dialog.dismiss();
                }
            }
        };
        DialogConfig build = builder.build();
        SkillsOverviewPresenter skillsOverviewPresenter = this.owner;
        // The owner keeps only the newest dialog, which is the one the OK action above will
        // dismiss.
        skillsOverviewPresenter.dialog = new BaseDialog(skillsOverviewPresenter.view.getHostActivity(), build, false, 4);
        BaseDialog baseDialog = this.owner.dialog;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
    }
}
