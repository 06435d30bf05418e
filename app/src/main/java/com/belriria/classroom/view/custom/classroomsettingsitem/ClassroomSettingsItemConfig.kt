package com.belriria.classroom.view.custom.classroomsettingsitem

import android.view.View

/**
 * Sets the row up as the settings screen describes it: title, message, whether it has a switch
 * (and its state and callback) and the row's click listener (see setUp).
 */
fun ClassroomSettingsItem.configure(
    title: String?,
    content: String?,
    isVisible: Boolean,
    startIconTint: Boolean = false,
    switchCallback: ((Boolean) -> Unit)? = null,
    rootClickListener: View.OnClickListener? = null
) = setUp(title.orEmpty(), content.orEmpty(), isVisible, startIconTint, switchCallback, rootClickListener)
