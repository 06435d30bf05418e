/*
 * Queries a content URI for its "_data" column and returns the first row's value, or null when
 * there is no row.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class MediaUtils {

  public static final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    Cursor cursor = null;
    String[] projection = {"_data"};
    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      // A null cursor or an empty result gives null, and the cursor is closed before returning.
      if (cursor == null || !cursor.moveToFirst()) {
        if (cursor != null) {
          cursor.close();
        }
        return null;
      }
      String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
      cursor.close();
      return path;
    } catch (Throwable throwable) {
      if (cursor != null) {
        cursor.close();
      }
      throw throwable;
    }
  }
}
