/*
 * Closes the presenter's dialog and opens its saved PDF in another app through a content URI.
 */
package app.classroom.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.ui.dialog.BaseDialog;
import app.util.file.FileDownloader;

public final class OpenPdfClick implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public OpenPdfClick(final ClassroomSettingsPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {

        BaseDialog baseDialog = this.presenter.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }

        ClassroomSettingsPresenter currentPresenter = this.presenter;
        Uri pdfUri = currentPresenter.pdfUri;
        // With no PDF URI, or when caching returns null, the click only closes the dialog.
        if (pdfUri != null) {
            File file = FileDownloader.FileDownloaderHelper.INSTANCE.saveToCache(currentPresenter.view.getActivity(), pdfUri);
            if (file != null) {
                // FileProvider turns the cached file into a content URI that another app can open.
                Uri uri = FileProvider.getUriForFile(this.presenter.view.getActivity(), "com.belriria.classroom.fileprovider", file);
                Intent intent = new Intent("android.intent.action.VIEW");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving viewer
                // read the content URI.
                intent.addFlags(1);
                intent.setDataAndType(uri, "application/pdf");
                // If no app handles PDFs, startActivity throws ActivityNotFoundException, which is
                // printed and ignored.
                try {
                    this.presenter.view.getActivity().startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
