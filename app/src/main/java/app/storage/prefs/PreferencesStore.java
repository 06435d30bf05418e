package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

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
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // With both lists empty this is 0 + 0 + 3 = 3. Each list is reversed so that later-added
        // factories take priority, with hierarchy factories placed after the others.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Both factory lists are empty, so only Gson's built-in adapters are used.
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
