/*
 * View contract driven by YourClassroomsViewState that can also download a PDF from a URI and save
 * an instructions PDF.
 */
package app.classroom.list;

import android.net.Uri;

import app.classroom.dashboard.YourClassroomsViewState;
import app.viewstate.ViewStateContract;

public interface ImageUploadView extends ViewStateContract<YourClassroomsViewState> {
	void downloadPdf(Uri pdfUri);
	void saveInstructionsPdf();
}
