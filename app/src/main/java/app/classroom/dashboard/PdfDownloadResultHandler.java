/*
 * Updates the presenter's PDF download UI with the outcome. On success the progress view shows the
 * done message and the download dialog's positive button is enabled. On failure only the failure
 * message is shown, and the button keeps its earlier state. Either view may be null, and each null
 * one is skipped.
 */
package app.classroom.dashboard;

import app.ui.dialog.BaseDialog;
import app.view.progress.ProgressBarView;
import com.belriria.classroom.R;

public final class PdfDownloadResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomListPresenter fragment;

    public PdfDownloadResultHandler(ClassroomListPresenter classroomListPresenter) {
        super(1);
        this.fragment = classroomListPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, since unboxing null throws
        // NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            ProgressBarView progressBarView = this.fragment.downloadProgressDialog;
            if (progressBarView != null) {
                String string = this.fragment.view.getActivity().getResources().getString(R.string.pdf_download_done);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "view.getContext().resour\u2026string.pdf_download_done)");
                progressBarView.showMessageHidingProgress(string);
            }
            BaseDialog baseDialog = this.fragment.downloadDialog;
            if (baseDialog != null) {
                baseDialog.setPositiveButtonState(true);
            }
        } else {
            ProgressBarView progressBarView = this.fragment.downloadProgressDialog;
            if (progressBarView != null) {
                String string = this.fragment.view.getActivity().getResources().getString(R.string.pdf_download_not_success);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "view.getContext().resour\u2026pdf_download_not_success)");
                progressBarView.showMessageHidingProgress(string);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
