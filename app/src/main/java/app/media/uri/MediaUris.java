/*
 * Holds one mutable static Uri field, which is null until it is assigned.
 */
package app.media.uri;

import android.net.Uri;

public final class MediaUris {

  public static Uri defaultUri;
}
