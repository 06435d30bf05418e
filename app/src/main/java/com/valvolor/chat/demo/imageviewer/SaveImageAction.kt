package com.valvolor.chat.demo.imageviewer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.graphics.drawable.toBitmap
import app.chat.imageviewer.SaveImageRunnable

/**
 * Worker-thread body of the viewer's save: writes the image as PNG to the picked document, then
 * posts the "image saved" toast (SaveImageRunnable) to the main thread.
 */
class SaveImageAction(
    @JvmField val activity: Activity,
    private val image: Drawable,
    private val target: Uri
) : () -> Unit {

    override fun invoke() {
        // Converting and compressing run on the worker thread, so a large image
        // does not block the UI.
        val bitmap = image.toBitmap()
        activity.contentResolver.openOutputStream(target, "w").use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        // Toasts must be shown from the main thread, so the message is posted to
        // the main looper.
        Handler(Looper.getMainLooper()).post(SaveImageRunnable(this))
    }
}
