package app.ui.callback;

/**
 * Retryable Interface
 * این واسط برای مدیریت عملیات دوباره تلاش کردن مورد استفاده قرار می‌گیرد.
 */
public interface Retryable {

    /**
     * ترتیبی که باعث دوباره تلاش کردن یک عمل خاص می‌شود.
     */
    void retry();
}
