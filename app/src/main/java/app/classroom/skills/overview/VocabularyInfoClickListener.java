package app.classroom.skills.overview;

import android.view.View;

import com.belriria.classroom.R;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the vocabulary info dialog and keeps it on the owner, because the OK action finds the
 * dialog through that field.
 */
public final class VocabularyInfoClickListener implements View.OnClickListener {
    public final SkillsOverviewPresenter owner;

    public VocabularyInfoClickListener(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.owner = skillsOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Only the fields set after this line shape the dialog; the rest keep the values passed to
        // this constructor.
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0d, 0, false, null, -1);
        builder.title = this.owner.view.getHostActivity().getResources().getString(R.string.vocabulary_info_title);
        builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
        builder.message = this.owner.view.getHostActivity().getResources().getString(R.string.vocabulary_info);
        builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
        builder.useCloseIcon = false;
        builder.usePositiveNegativeButtons = true;
        String string3 = this.owner.view.getHostActivity().getResources().getString(R.string.okay);
        Intrinsics.b(string3, "view.getContext().resour\u2026.getString(R.string.okay)");
        Locale locale = Locale.ROOT;
        Intrinsics.b(locale, "Locale.ROOT");
        // Uppercased with Locale.ROOT so the OK label does not follow the device's locale-specific
        // case rules.
        String upperCase = string3.toUpperCase(locale);
        Intrinsics.d(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        builder.positiveButtonText = upperCase;
        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        builder.positiveButtonIsEnable = true;
        // Looks up owner.dialog at click time and dismisses that dialog; a null field makes the
        // click do nothing.
        builder.positiveButtonAction = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseDialog baseDialog = VocabularyInfoClickListener.this.owner.dialog;
                if (baseDialog != null) {
                    baseDialog.dialog.dismiss();
                }
            }
        };
        DialogConfig build = builder.build();
        SkillsOverviewPresenter skillsOverviewPresenter = this.owner;
        // Replaces the owner's dialog reference, so the OK action always targets the dialog
        // created here.
        skillsOverviewPresenter.dialog = new BaseDialog(skillsOverviewPresenter.view.getHostActivity(), build, false, 4);
        BaseDialog baseDialog = this.owner.dialog;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
    }
}
