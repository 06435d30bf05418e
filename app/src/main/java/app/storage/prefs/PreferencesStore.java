package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * PreferencesStore Class
 * این کلاس برای مدیریت ذخیره‌سازی و بازیابی اطلاعات در [SharedPreferences] استفاده می‌شود.
 */
public final class PreferencesStore {

    public final SharedPreferences.Editor editor;
    public final Gson gson;
    public final SharedPreferences preferences;

    /**
     * سازنده PreferencesStore
     * @param context محتوای اصلی برنامه
     */
    public PreferencesStore(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        // MODE_PRIVATE keeps the file to this app. Every instance reads and writes this same named
        // file.
        preferences = context.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE);
        // A single editor is taken here and kept for the store's lifetime. Its changes reach
        // readers only after commit or apply.
        editor = preferences.edit();

        // Gson با تنظیمات پیش‌فرض
        gson = new Gson();
    }

    /**
     * برگرداندن یک شیء از [SharedPreferences] بر اساس کلید و کلاس داده شده.
     * @param key کلید ذخیره شده در [SharedPreferences]
     * @param c کلاس شیء مورد انتظار
     * @return شیء ذخیره شده در [SharedPreferences] یا null در صورت عدم وجود
     */
    public final <T> T get(String key, Class<T> c) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(c, "c");
        String jsonString = preferences.getString(key, null);
        // Returns null for a missing key. Stored JSON that does not fit c makes Gson throw instead
        // of returning null.
        return jsonString != null ? gson.fromJson(jsonString, c) : null;
    }
}
