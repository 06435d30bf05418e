/*
 * Opens the PDF whose uri is held in the student activity's fileUri with an external viewer. It
 * first closes the download dialog, then turns the stored uri into a File, wraps that file in a
 * content uri from the app's FileProvider authority and sends an ACTION_VIEW intent typed
 * application/pdf.
 */
package app.classroom.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.dialog.BaseDialog;
import app.util.file.FileDownloader;

import com.belriria.classroom.classrooms.StudentActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPdfClickListener implements View.OnClickListener {
    public final StudentActivity activity;

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.activity.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
        StudentActivity studentActivity = this.activity;
        Uri uri = studentActivity.fileUri;
        // With no uri, or no File for it, the tap only closes the dialog.
        if (uri != null) {
            File file = FileDownloader.INSTANCE.fileFromUri(studentActivity, uri);
            if (file != null) {
                Uri contentUri = FileProvider.getUriForFile(this.activity, "com.belriria.classroom.fileprovider", file);
                Intrinsics.checkNotNullExpressionValue(contentUri, "FileProvider.getUriForFi\u2026ile\n                    )");
                Intent intent = new Intent("android.intent.action.VIEW");
                // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving viewer read the
                // content uri.
                intent.addFlags(1);
                intent.setDataAndType(contentUri, "application/pdf");
                // A failure to start, such as no installed PDF viewer, is printed and shown to the user.
                try {
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, "No app found to open this PDF", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public OpenPdfClickListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
