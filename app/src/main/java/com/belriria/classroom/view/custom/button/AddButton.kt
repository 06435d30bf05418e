/*
 * Compound view whose only setup is to inflate the add_button layout into itself, so that layout's
 * views become its children.
 */
package com.belriria.classroom.view.custom.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belriria.classroom.R

class AddButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.add_button, this)
    }
}
