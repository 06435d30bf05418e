/*
 * Empty-state view for a results list: a ConstraintLayout that inflates result_by_list_empty_view
 * into itself on construction, so XML layouts can declare it.
 */
package com.belriria.classroom.classrooms.dashboard.assignments.resultsby.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.classroom.R

class ResultByListEmptyView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.result_by_list_empty_view, this)
    }
}
