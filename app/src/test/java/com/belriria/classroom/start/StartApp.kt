package com.belriria.classroom.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belriria.classroom.support.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start command (README): does the host's part and no more. Robolectric creates BaseApplication and launches
 * SplashActivity as the manifest declares it, against the stand-in backend; each screen the app opens is launched in
 * turn until none follows; the visible texts of the last one are printed and a PNG of it is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = follow()
        idle()
        val root = activity.window.decorView
        println("Screen: " + activity.javaClass.simpleName)
        texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
