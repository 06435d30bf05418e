package app.ui.callback;

import android.net.Uri;

/**
 * UriConsumer Interface
 * این واسط برای مدیریت URIهای دریافتی مورد استفاده قرار می‌گیرد.
 */
public interface UriConsumer {
    
    /**
     * تابع دریافت URI
     * @param uri URI دریافتی
     */
    void onUriReceived(Uri uri);

}
