package common.android.view.ext

import android.view.View

/**
 * Shows the view when [show] is true, else removes it from the layout (GONE).
 */
fun View.showOrHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
