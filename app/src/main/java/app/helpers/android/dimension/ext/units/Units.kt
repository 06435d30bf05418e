package app.helpers.android.dimension.ext.units

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many dp in pixels, by the screen density. Uses the system resources, so it can be read
 * before an activity has its context (property initializers).
 */
val Int.map: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
