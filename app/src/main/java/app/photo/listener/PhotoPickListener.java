package app.photo.listener;

import android.net.Uri;

/**
 * Receives the document or photo uri the host activity got back from a picker (null when none).
 */
public interface PhotoPickListener {
    void onPhotoPicked(Uri photoUri);
}
