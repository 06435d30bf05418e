/*
 * Builds and shows the delete-confirmation dialog for the presenter's assignment when clicked. The
 * title, message and button labels come from string resources through the presenter's view, and
 * each has its own text style. The Delete button's action is a DeleteAssignmentClickListener on
 * the same presenter. The finished config goes into a new BaseDialog that is stored on the
 * presenter before it is shown, so each click replaces any dialog stored earlier.
 */
package app.classroom.assignment.generate;

import android.view.View;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;

/**
 * Opens a confirmation dialog before deleting. Keep is the positive button and Delete the negative
 * one, so only the negative action deletes.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public final void onClick(View view) {
        // The builder starts from its default arguments; only the fields set below differ.
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null,
                null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0, 0, false, null, -1);
        // The view here is only used to look up strings; the same lookup is repeated for the
        // message and both button labels.
        builder.title = util.StringFormatter.getString(this.presenter.resultsByScreenView, R.string.delete_assignment_question);
        builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
        builder.message = util.StringFormatter.getString(this.presenter.resultsByScreenView, R.string.delete_assignment_message);
        builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
        builder.useCloseIcon = false;
        builder.usePositiveNegativeButtons = true;
        builder.positiveButtonIsEnable = true;
        builder.positiveButtonText = util.StringFormatter.getString(this.presenter.resultsByScreenView, R.string.keep_assignment);
        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        builder.positiveButtonAction = new DismissDialogClickListener2(this.presenter);
        builder.negativeButtonText = util.StringFormatter.getString(this.presenter.resultsByScreenView, R.string.delete);
        builder.negativeButtonTextAppearance = R.style.RobotoMedium14Red;
        // Delete's listener later dismisses the dialog stored below, turns on delete loading and
        // sends the request.
        builder.negativeButtonAction = new DeleteAssignmentClickListener(this.presenter);
        // getDimension gives a float pixel size, and roundToInt rounds it to the nearest whole
        // pixel, so 27.5 becomes 28.
        builder.setPositiveNegativeButtonContainerMarginTop(kotlin.math.MathKt.roundToInt(this.presenter.resultsByScreenView.getActivity().getResources().getDimension(R.dimen._25sdp)));
        builder.dialogWidthMultiplier = 0.777;
        DialogConfig config = builder.build();
        ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl = this.presenter;
        // The dialog is stored on the presenter so DeleteAssignmentClickListener dismisses this
        // same instance.
        modifyAssignmentPresenterImpl.dialog = new BaseDialog(modifyAssignmentPresenterImpl.resultsByScreenView.getActivity(), config, false, 4);
        // The field is read back after assignment, so show runs on the dialog that was just
        // stored.
        BaseDialog baseDialog = this.presenter.dialog;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
    }

    public DeleteConfirmClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        this.presenter = modifyAssignmentPresenterImpl;
    }
}
