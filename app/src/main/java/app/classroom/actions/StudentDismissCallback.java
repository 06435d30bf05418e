/*
 * Reports how a PDF download ended in the student activity. Given true, it shows the done message
 * in the progress view, hiding the progress indicator, and enables the download dialog's positive
 * button. Given false, it shows the failure message and leaves the button as it was.
 */
package app.classroom.actions;

import app.ui.dialog.BaseDialog;
import app.view.progress.ProgressBarView;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.StudentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StudentDismissCallback extends Lambda implements Function1 {

    public final StudentActivity activity;

    @Override
    public Object invoke(Object obj) {
        // The argument is cast and unboxed, so it must be a non-null Boolean.
        if (((Boolean) obj).booleanValue()) {
            ProgressBarView progressBarView = activity.progressDialog;
            if (progressBarView != null) {
                // The progress view and the dialog are each null-checked, so the callback still
                // completes when the activity has neither.
                String string = activity.getResources().getString(R.string.pdf_download_done);
                Intrinsics.checkExpressionValueIsNotNull(string, "this.resources.getString…string.pdf_download_done)");
                progressBarView.showMessageHidingProgress(string);
            }
            BaseDialog baseDialog = activity.downloadDialog;
            if (baseDialog != null) {
                baseDialog.setPositiveButtonState(true);
            }
        } else {
            ProgressBarView progressBarView2 = activity.progressDialog;
            if (progressBarView2 != null) {
                String string2 = activity.getResources().getString(R.string.pdf_download_not_success);
                Intrinsics.checkExpressionValueIsNotNull(string2, "this.resources.getString…pdf_download_not_success)");
                progressBarView2.showMessageHidingProgress(string2);
            }
        }
        return Unit.INSTANCE;
    }

	public StudentDismissCallback(StudentActivity studentActivity) {
        // The arity of one matches Function1's single Boolean argument.
        super(1);
        this.activity = studentActivity;
    }

}
