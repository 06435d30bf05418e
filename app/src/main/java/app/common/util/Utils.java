package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.media.MediaUtils;
import app.util.KeyboardUtils;

/**
 * Keyboard and file helpers of the profile settings screen.
 */
public final class Utils {
    private Utils() {
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }

    /**
     * The file system path of a picked or captured image: the path of a file URI, else the DATA
     * column of the media store row. Throws IllegalArgumentException when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = MediaUtils.getDataColumn(context, uri, null, null);
        if (path != null) {
            return path;
        }
        throw new IllegalArgumentException("No file path for " + uri);
    }
}
