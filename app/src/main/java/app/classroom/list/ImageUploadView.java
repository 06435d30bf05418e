package app.classroom.list;

import android.net.Uri;

import app.classroom.dashboard.YourClassroomsViewState;
import app.viewstate.ViewStateContract;

/**
 * Classroom list presenter: renders YourClassroomsViewState, saves the instructions PDF to a file
 * the user picks and downloads it there.
 */
public interface ImageUploadView extends ViewStateContract<YourClassroomsViewState> {
	void downloadPdf(Uri pdfUri);
	void saveInstructionsPdf();
}
