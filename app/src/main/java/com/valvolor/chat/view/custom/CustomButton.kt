package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valvolor.chat.R

class CustomButton(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    init {
        val inflater = LayoutInflater.from(context)

        // With this FrameLayout as root, the inflated contents are attached directly.
        inflater.inflate(R.layout.custom_button, this)
    }
}
