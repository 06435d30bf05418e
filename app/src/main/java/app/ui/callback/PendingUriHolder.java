package app.ui.callback;

import android.net.Uri;

/**
 * PendingUriHolder Object
 * این شیء برای نگهداری URI در حالت انتظار استفاده می‌شود.
 */
public final class PendingUriHolder {
    /**
     * A single static slot shared by the whole process; storing a new value replaces any earlier
     * one.
     */
    public static Uri pendingUri;
}
