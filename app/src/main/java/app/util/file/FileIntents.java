package app.util.file;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * FileIntents Interface
 * این واسط برای مدیریت عملیات مربوط به فایل‌ها مورد استفاده قرار می‌گیرد.
 */
public interface FileIntents {

    FileIntentsHelper Companion = FileIntentsHelper.INSTANCE;

    /**
     * کمکی در جهت ایجاد و مدیریت Intent برای ایجاد فایل جدید
     */
    public final class FileIntentsHelper {
        // نسخه استتیک برای دستیابی به نمونه متداول
        public static final FileIntentsHelper INSTANCE = new FileIntentsHelper();

        /**
         * شروع فعالیت برای ایجاد فایل جدید
         * @param activity فعالیت برای شروع فعالیت مورد نظر
         * @param fileName نام فایل مورد نظر
         * @param mimeType نوع فایل (MIME Type) مورد نظر
         */
        public final void startCreateDocument(Activity activity, String fileName, String mimeType) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(mimeType, "mimeType");
            // Asks the user where to create a new document. OPENABLE limits the choices to targets
            // the app can open as a stream.
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.putExtra("android.intent.extra.TITLE", fileName);
            intent.setType(mimeType);
            // The chosen location comes back to the activity's onActivityResult under request code
            // 302, and the URI is in the result intent's data. The handler must check for the same
            // code.
            ActivityCompat.startActivityForResult(activity, intent, 302, null);
        }
    }
    
}
