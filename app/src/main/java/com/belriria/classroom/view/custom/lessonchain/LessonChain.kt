package com.belriria.classroom.view.custom.lessonchain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belriria.classroom.R

class LessonChain(context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Views of this chain looked up by id, filled by the adapters that add items to it.
     */
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    init {
        // Inflating with this as root adds the layout's views as children.
        LayoutInflater.from(context).inflate(R.layout.lesson_chain, this)

    }
}
