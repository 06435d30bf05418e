/*
 * Click handler for the first onboarding dialog: it dismisses that dialog and opens the second
 * one. The second dialog has a message with a blue link text bound to OpenYoutubeAction and a
 * continue button wired to OnboardingDialogDismissListener. It is kept in the presenter's
 * loadingDialog field, shows a dialog counter and ignores cancel gestures.
 */
package app.classroom.dashboard;

import android.view.View;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class HangOnTightListener implements View.OnClickListener {
    public final ClassroomListPresenter presenter;

    public HangOnTightListener(ClassroomListPresenter classroomListPresenter) {
        this.presenter = classroomListPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Nothing is dismissed when onboardingDialog is null; the second dialog is built either
        // way.
        BaseDialog baseDialog = this.presenter.onboardingDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
        ClassroomListPresenter classroomListPresenter = this.presenter;
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0d, 0, false, null, -1);
        builder.title = StringFormatter.getString(classroomListPresenter.view, R.string.hang_on_tight);
        builder.titleTextAppearance = R.style.RobotoBold20GdprColor;
        builder.message = StringFormatter.getString(classroomListPresenter.view, R.string.hang_on_tight_message);
        String string = classroomListPresenter.view.getActivity().getResources().getString(R.string.hang_on_tight_intro_video_here);
        Intrinsics.checkNotNullExpressionValue(string, "view.getContext().resour…ere\n                    )");
        // Pairs the intro-video string with colorBlue and an OpenYoutubeAction for the presenter,
        // so that part of the message is tied to that action.
        builder.messageStringForSpan = kotlin.collections.CollectionsKt.listOf(new StringForSpan(string, R.color.colorBlue, new OpenYoutubeAction(classroomListPresenter), null, true));
        builder.messageTextAppearance = R.style.RobotoRegular16GdprColor;
        String string2 = classroomListPresenter.view.getActivity().getResources().getString(R.string.continue_text);
        Intrinsics.checkNotNullExpressionValue(string2, "view.getContext().resour…g(R.string.continue_text)");
        builder.buttonBuilder = new ButtonBuilder(string2, new OnboardingDialogDismissListener(classroomListPresenter), ButtonStyle.BLUE, false, 8);
        builder.useCloseIcon = false;
        builder.usePositiveNegativeButtons = false;
        builder.useDialogCounter = true;
        // Second of two onboarding dialogs
        builder.dialogIndex = new Pair<>(2, 2);
        builder.dialogWidthMultiplier = 0.866d;
        DialogConfig build = builder.build();
        BaseDialog baseDialog2 = new BaseDialog(classroomListPresenter.view.getHostActivity(), build, false);
        classroomListPresenter.loadingDialog = baseDialog2;
        YourClassroomsViewState state = classroomListPresenter.viewModel.stateLiveData.getValue();
        // The button keeps loading until the sync is done
        baseDialog2.setCustomButtonLoading(!(state != null ? state.syncIsDone : false));
        BaseDialog baseDialog3 = classroomListPresenter.loadingDialog;
        if (baseDialog3 != null) {
            // Back presses and taps outside then leave the dialog open.
            baseDialog3.dialog.setCancelable(false);
        }
        BaseDialog baseDialog4 = classroomListPresenter.loadingDialog;
        if (baseDialog4 != null) {
            baseDialog4.dialog.show();
        }
    }
}
