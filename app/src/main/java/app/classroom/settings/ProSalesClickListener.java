/*
 * Shows an informational dialog about the pro offer for students when tapped. It builds a dialog
 * with a title, message, close icon and one blue acknowledgment button wired to a
 * DismissDialogClick bound to the presenter. It then stores the dialog in the presenter's
 * downloadDialog and shows it. Storing it there lets the listeners that dismiss downloadDialog
 * close this dialog too.
 */
package app.classroom.settings;

import android.view.View;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import com.belriria.classroom.R;

public final class ProSalesClickListener implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public ProSalesClickListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Starts from the same default builder as the delete dialog, so only the fields set below
        // differ.
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0, 0, false, null, -1);
        builder.title = util.StringFormatter.getString(this.presenter.view, R.string.pro_for_your_students);
        builder.titleTextAppearance = R.style.ProSalesDialogTitleStyle;
        builder.useCloseIcon = true;
        builder.closeIconResId = R.drawable.ic_close_dark_gray;
        builder.message = util.StringFormatter.getString(this.presenter.view, R.string.pro_sales_dialog_message);
        builder.messageTextAppearance = R.style.ProSalesDialogMessageStyle;
        ClassroomSettingsPresenter classroomSettingsPresenter = this.presenter;
        String string = classroomSettingsPresenter.view.getContext().getResources().getString(R.string.ok_get_it);
        DismissDialogClick dismissDialogClick = new DismissDialogClick(classroomSettingsPresenter);
        ButtonStyle buttonStyle = ButtonStyle.BLUE;
        // The button text is read straight from resources, unlike the title and message, which go
        // through the StringFormatter helper.
        builder.buttonBuilder = new ButtonBuilder(string, dismissDialogClick, buttonStyle, false, 8);
        builder.dialogWidthMultiplier = 0.866;
        DialogConfig config = builder.build();
        ClassroomSettingsPresenter settingsPresenter = this.presenter;
        androidx.appcompat.app.AppCompatActivity activity = settingsPresenter.view.getHostActivity();
        // The host activity, not the view's context, is passed as the dialog's context; the new
        // dialog replaces any previous downloadDialog reference.
        settingsPresenter.downloadDialog = new BaseDialog(activity, config, false, 4);
        BaseDialog baseDialog = this.presenter.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
    }
}
