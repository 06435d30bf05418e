/*
 * Shows one image full screen from a URI passed in the launching intent, and saves it as a PNG on
 * request. onCreate reads the URI, and onStart loads the image into the zoomable view and wires
 * the buttons. Saving happens in a fixed order: the save button reloads the image through Coil,
 * the success callback keeps the drawable and opens the system create-document picker, and
 * onActivityResult writes that drawable to the chosen document on a worker thread before posting a
 * toast.
 */
package com.valvolor.chat.demo.imageviewer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.toBitmap
import com.valvolor.chat.R
import com.github.chrisbanes.photoview.PhotoView
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.valvolor.chat.util.loadImage
import kotlin.concurrent.thread

class ImageViewerActivity : AppCompatActivity() {
    /**
     * Stays null when the intent has no "imageUri" extra, and then neither loading nor saving does
     * anything.
     */
    private var imageUri: String? = null
    /**
     * Set only by the Coil success callback and read in onActivityResult, so it carries the image
     * across the picker round trip.
     */
    private var pendingImage: Drawable? = null


    companion object {
        /**
         * Tags the create-document request so that onActivityResult ignores results from other
         * requests.
         */
        private const val CREATE_IMAGE_FILE_REQUEST_CODE = 302
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if (requestCode ==
            CREATE_IMAGE_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Nothing is written unless there is both a loaded image and a returned document URI.
            pendingImage?.let {
                resultData?.data?.let { it1 ->
                    // Writes the image as PNG to the document the user picked, off the main thread.
                    thread {
                        val bitmap = it.toBitmap()
                        val saved = try {
                            // use closes the stream whether compress returns or throws, and
                            // compress's boolean becomes saved; PNG is lossless, so the quality
                            // value of 100 has no effect.
                            contentResolver.openOutputStream(it1, "w").use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            }
                        } catch (e: Exception) {
                            false
                        }
                        // The toast has to be shown from the main thread, so the result is posted
                        // to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                this@ImageViewerActivity,
                                if (saved) "Image saved" else "Image could not be saved",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, resultData)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("imageUri")) {
            imageUri = intent.getStringExtra("imageUri")
        }
        setContentView(R.layout.activity_image_viewer)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    public override fun onStart() {
        super.onStart()
        imageUri?.let {
            // This runs on every start, so the image is loaded again each time the activity comes
            // back to the foreground.
            loadImage(findViewById<PhotoView>(R.id.photoView), it, false)
        }

        // setOnClickListener replaces any earlier listener, so running onStart again does not
        // stack handlers.
        findViewById<ImageView>(R.id.closeButton)?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.saveButton).setOnClickListener {
            imageUri?.let {
                // The image is fetched again through Coil's shared loader rather than taken from
                // the view.
                Coil.imageLoader(applicationContext).enqueue(
                    ImageRequest.Builder(
                        applicationContext
                    ).apply {
                        data(it)
                        target(object : Target {
                            override fun onSuccess(result: Drawable) {
                                pendingImage = result
                                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                                intent.addCategory(Intent.CATEGORY_OPENABLE)
                                // The suggested name is the current epoch milliseconds plus
                                // ".png", and the user can change it in the picker.
                                intent.putExtra(
                                    Intent.EXTRA_TITLE,
                                    System.currentTimeMillis().toString() + ".png"
                                )
                                intent.type = "image/*"
                                ActivityCompat.startActivityForResult(
                                    this@ImageViewerActivity,
                                    intent,
                                    CREATE_IMAGE_FILE_REQUEST_CODE,
                                    null
                                )
                            }

                            // Load start and load errors are ignored, so a failed load simply
                            // never opens the picker.
                            override fun onStart(placeholder: Drawable?) {

                            }

                            override fun onError(error: Drawable?) {

                            }
                        })
                    }.build()
                )

            }

        }
    }
}
