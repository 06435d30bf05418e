package app.ui.callback;

/**
 * Refreshable Interface
 * این واسط برای مدیریت عملیات تازه‌سازی مورد استفاده قرار می‌گیرد.
 */
public interface Refreshable {

    /**
     * ترتیبی که باعث تازه‌سازی محتوا یا داده‌ها می‌شود.
     */
    void refresh();
}
