package com.belriria.classroom.view.custom.lessonchain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belriria.classroom.R

class LessonChain(context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    init {
        // Inflating with this as root adds the layout's views as children.
        LayoutInflater.from(context).inflate(R.layout.lesson_chain, this)

    }
}
