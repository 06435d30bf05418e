package core.util.view.dimension

import kotlin.math.roundToInt

/**
 * Turns a dimension read from resources (pixels, as a float) into whole pixels, rounding to the
 * nearest: 4.6 px becomes 5.
 */
object DimensionUtils {
    @JvmStatic
    fun toPixelSize(dimension: Float): Int = dimension.roundToInt()
}
