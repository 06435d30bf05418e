package app.util

import android.view.View
import android.widget.TextView
import shared.ui.view.ext.TextViewStyler

/**
 * VISIBLE when visible is true, otherwise GONE.
 */
fun View.toggleVisible(visible: Boolean) {
    TextViewStyler.setVisible(this, visible)
}

/**
 * Applies a text appearance style; a missing view is skipped.
 */
fun setTextStyle(textView: TextView?, styleRes: Int) {
    textView?.let { TextViewStyler.setTextAppearance(it, styleRes) }
}
