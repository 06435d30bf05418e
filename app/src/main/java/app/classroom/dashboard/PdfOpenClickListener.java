/*
 * Click handler that closes the download dialog and opens the saved PDF in an outside viewer. It
 * turns the presenter's pdfUri into a File through FileDownloader, wraps that file in a content
 * URI from the app's FileProvider authority, and starts an ACTION_VIEW intent typed
 * application/pdf. A missing URI or file ends the click with no further action.
 */
package app.classroom.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ui.dialog.BaseDialog;
import app.util.file.FileDownloader;
import java.io.File;

public final class PdfOpenClickListener implements View.OnClickListener {
    public final ClassroomListPresenter fragment;

    public PdfOpenClickListener(ClassroomListPresenter classroomListPresenter) {
        this.fragment = classroomListPresenter;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.fragment.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
        Uri uri = this.fragment.pdfUri;
        if (uri != null) {
            FileDownloader fileDownloader = FileDownloader.instance;
            File fileFromUri = fileDownloader.getFileFromUri(this.fragment.view.getActivity(), uri);
            if (fileFromUri != null) {
                // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
                // outside the paths configured for this authority.
                Uri contentUri = FileProvider.getUriForFile(this.fragment.view.getActivity(), "com.belriria.classroom.fileprovider", fileFromUri);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentUri, "FileProvider.getUriForFi\u2026ile\n                    )");
                Intent intent = new Intent("android.intent.action.VIEW");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer
                // read the content URI.
                intent.addFlags(1);
                intent.setDataAndType(contentUri, "application/pdf");
                try {
                    // When no app can handle a PDF, the exception is printed and the click ends
                    // without any message to the user.
                    this.fragment.view.getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
