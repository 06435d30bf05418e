@file:JvmName("ChatUtils")

package com.valvolor.chat.util

import android.content.res.Resources
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation

/**
 * Converts density-independent pixels to pixels with the system display density.
 */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Calls block with both values of the pair when neither is null; returns null otherwise.
 */
fun <A, B, R> safeLet(pair: Pair<A?, B?>, block: (A, B) -> R): R? {
    val first = pair.first ?: return null
    val second = pair.second ?: return null
    return block(first, second)
}

/**
 * Loads the image at url into imageView, cropped to a circle when circle is true.
 */
fun loadImage(imageView: ImageView, url: String, circle: Boolean) {
    imageView.load(url) {
        if (circle) {
            transformations(CircleCropTransformation())
        }
    }
}
