/*
 * Compound view that inflates its layout into itself at construction and shows a type label, a
 * title and an icon on a chosen circle background.
 */
package com.belriria.classroom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.belriria.classroom.R
import kotlinx.android.synthetic.main.icon_with_description.view.*

class IconWithDescription(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.icon_with_description, this)
    }

    fun setContent(type: String?, title: String?, iconRes: Int, backgroundRes: Int = R.drawable.transparent_blue_circle_background) {
        // The this. prefix selects the inflated type and title views, which the parameters of the
        // same names would otherwise shadow.
        this.type?.text = type
        this.title?.text = title
        icon?.setImageResource(iconRes)
        iconContainer?.background = ContextCompat.getDrawable(context, backgroundRes)
    }
}
