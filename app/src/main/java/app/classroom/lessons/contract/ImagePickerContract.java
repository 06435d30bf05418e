/*
 * Extends the classroom-settings view-state contract with callbacks for a picked image Uri and for
 * removing the image.
 */
package app.classroom.lessons.contract;

import android.net.Uri;

import app.viewstate.ViewStateContract;
import app.classroom.settings.ClassroomSettingsViewState;

public interface ImagePickerContract extends ViewStateContract<ClassroomSettingsViewState> {
    void onImageSelected(Uri uri);

    void onImageRemoved();
}
