package com.belriria.classroom.classrooms

import com.belriria.classroom.view.custom.toolbar.CustomToolbar

/**
 * Toolbar titled toolbarText (shown when showTitle), with the back arrow when showArrows, the
 * title placed by gravity.
 */
fun CustomToolbar.configureToolbar(
    toolbarText: String?,
    showTitle: Boolean,
    showArrows: Boolean,
    gravity: Int
) = configureToolbar(
    title = if (showTitle) toolbarText else null,
    backIcon = false,
    backButtonEnable = showArrows,
    titleGravity = gravity
)
