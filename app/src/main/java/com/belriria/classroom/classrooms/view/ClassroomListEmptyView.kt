/*
 * ConstraintLayout that fills itself with classroom_list_empty_view on construction;
 * YourClassroomsFragment finds it by id to set its hint, button and visibility.
 */
package com.belriria.classroom.classrooms.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.classroom.R

class ClassroomListEmptyView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.classroom_list_empty_view, this)
    }
}
