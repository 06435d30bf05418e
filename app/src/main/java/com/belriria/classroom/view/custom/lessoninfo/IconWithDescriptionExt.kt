package com.belriria.classroom.view.custom.lessoninfo

import com.belriria.classroom.view.custom.IconWithDescription

/**
 * Fills one info slot: description is the small label (e.g. "Level"), content the value shown
 * under it, iconResId the slot's icon on the default circle background.
 */
fun IconWithDescription.setContentWithDefaults(description: String?, content: String?, iconResId: Int) {
    setContent(description, content, iconResId)
}
