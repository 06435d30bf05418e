/*
 * Copies data for downloads and shared files. copyStream writes an HTTP response body into a
 * content URI chunk by chunk, and saveToCache copies a content URI into the app cache under its
 * display name. The interface's default methods and constant fields all route to the one
 * FileDownloaderHelper instance. Both helper methods rethrow any failure, checked or not,
 * unchanged through sneakyThrow.
 */
package app.util.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import kotlin.io.CloseableKt;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * FileDownloader Interface
 * این واسط برای دانلود و کپی کردن جریان‌ها (streams) مورد استفاده قرار می‌گیرد.
 */
public interface FileDownloader {

    FileDownloaderHelper Companion = FileDownloaderHelper.INSTANCE;

    // The downloader under the names Java callers reach it by; its members below are the
    // helper's, named as those callers call them.
    FileDownloaderHelper helper = FileDownloaderHelper.INSTANCE;
    /**
     * Anonymous implementation with no overrides, so calls on it run the default methods below.
     */
    FileDownloader instance = new FileDownloader() {
    };
    FileDownloader INSTANCE = instance;

    /**
     * Returns true only after the whole body has been written.
     */
    default boolean downloadFile(Context context, Uri destinationUri, ResponseBody responseBody) {
        return FileDownloaderHelper.INSTANCE.copyStream(context, destinationUri, responseBody);
    }

    /**
     * getFileFromUri and fileFromUri behave identically; both copy the URI's content into the
     * cache through saveToCache.
     */
    default File getFileFromUri(Context context, Uri uri) {
        return FileDownloaderHelper.INSTANCE.saveToCache(context, uri);
    }

    default File fileFromUri(Context context, Uri uri) {
        return FileDownloaderHelper.INSTANCE.saveToCache(context, uri);
    }

    /**
     * کمکی در جهت دانلود و کپی کردن جریان‌ها
     */
    public final class FileDownloaderHelper {
        /**
         * Built once in the static initializer when the class is first used.
         */
        public static final FileDownloaderHelper INSTANCE;

        static {
            FileDownloaderHelper fileDownloader = new FileDownloaderHelper();
            INSTANCE = fileDownloader;
        }

        /**
         * نوشتن بدنه‌ی پاسخ سرور در URI مقصد
         * @param context محتوای مربوطه
         * @param destinationUri URI مقصد برای نوشتن جریان
         * @param responseBody بدن پاسخ از سرور
         * @return آیا کپی جریان با موفقیت انجام شده است یا خیر
         */
        public final boolean copyStream(Context context, Uri destinationUri, ResponseBody responseBody) {
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                // A null destination returns false without reading the body.
                if (destinationUri != null) {
                    OutputStream outputStream = context
                            .getContentResolver()
                            .openOutputStream(destinationUri, "w");
                    // openOutputStream can return null, which leads to the false result.
                    if (outputStream != null) {
                        try {
                            // Reads at most 4096 bytes per pass. A 10000-byte body that fills each
                            // read takes 4096, 4096, then 1808 bytes.
                            byte[] buffer = new byte[4096];
                            // A null body throws NullPointerException after the stream is open;
                            // the catch below closes the stream.
                            if (responseBody == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // OkHttp reports -1 when the length is unknown. The value is used only
                            // in the progress log.
                            long total = responseBody.contentLength();
                            long current = 0L;
                            InputStream inputStream = responseBody.byteStream();
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                                current += (long) read;
                                Log.d("TAG", "file download: " + current + " of " + total);
                            }
                        } catch (Throwable throwable) {
                            // closeFinally closes the stream. If closing also fails, that error is
                            // attached as suppressed to the original, which is then rethrown.
                            CloseableKt.closeFinally(outputStream, throwable);
                            throw throwable;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                        return true;
                    }
                    // Reached only when openOutputStream returned null.
                    CloseableKt.closeFinally(outputStream, null);
                }
                return false;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * ذخیره فایل در حافظه موقت
         * @param context محتوای مربوطه
         * @param uri URI فایل مورد نظر
         * @return فایل ذخیره شده
         */
        public final File saveToCache(Context context, Uri uri) {
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(uri, "uri");
                // The input stream is opened before the name lookup; the try-with-resources below
                // closes it.
                InputStream inputStream = context
                        .getContentResolver()
                        .openInputStream(uri);
                ContentResolver resolver = context.getContentResolver();
                File file;
                if (resolver != null) {
                    Intrinsics.checkNotNullParameter(resolver, "$this$getFileName");
                    Intrinsics.checkNotNullParameter(uri, "fileUri");
                    // Queries the provider for the display-name column. A null cursor leaves the
                    // name empty.
                    Cursor cursor = resolver.query(uri, null, null, null, null);
                    String fileName = "";
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex("_display_name");
                        cursor.moveToFirst();
                        fileName = cursor.getString(columnIndex);
                        Intrinsics.checkNotNullExpressionValue(fileName, "returnCursor.getString(nameIndex)");
                        // Keeps only the last path segment, so the copy lands directly in the
                        // cache directory.
                        fileName = new File(fileName).getName();
                        cursor.close();
                    }
                    // An empty name gets a unique file from createTempFile, with prefix "cache"
                    // and the default ".tmp" suffix.
                    if (fileName.isEmpty()) {
                        file = File.createTempFile("cache", null, context.getCacheDir());
                    } else {
                        // An existing cache file with the same name is truncated and overwritten
                        // by the FileOutputStream.
                        file = new File(context.getCacheDir(), fileName);
                    }
                } else {
                    file = null;
                }
                // Both streams close even when the copy throws.
                try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
                    IOUtils.copy(in, out);
                }
                return file;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The cast to T is erased and unchecked, so checked exceptions escape undeclared. The
            // RuntimeException return type lets callers write "throw sneakyThrow(t)", ending the
            // branch for the compiler.
            throw (T) throwable;
        }
    }

}
