package app.ui.style

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Applies a text appearance style to a text view.
 */
object TextViewStyler {
    @JvmStatic
    fun applyStyle(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
