package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valvolor.chat.R

class CustomButton(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {
    private val viewCache = HashMap<Int, View?>()

    init {
        val inflater = LayoutInflater.from(context)

        // With this FrameLayout as root, the inflated contents are attached directly.
        inflater.inflate(R.layout.custom_button, this)
    }

    /**
     * Looks a child view up by id once and keeps it; a missing view is looked up again.
     */
    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
