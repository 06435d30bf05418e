/*
 * Inflates the custom toast layout into this linear layout and holds a nullable callback taking a
 * positive flag, which nothing here invokes.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.valvolor.chat.R

class MessageToast(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    var callback: ((positive: Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.custom_toast, this)
    }

}
