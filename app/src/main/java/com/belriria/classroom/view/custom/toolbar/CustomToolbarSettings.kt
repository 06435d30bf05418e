package com.belriria.classroom.view.custom.toolbar

import android.view.View

/**
 * The toolbar as the classroom settings screen sets it up, with a text button at the end (Save):
 * showEndButton shows it with endText and its action, endText_icon is the title's gravity and
 * showSubtitleAction whether the text button starts enabled.
 */
fun CustomToolbar.configureToolbar(
    title: String?,
    backIcon: Boolean,
    backButtonEnable: Boolean,
    startIconEnable: Boolean,
    startIconResource: Int?,
    startIconClickListener: View.OnClickListener?,
    endIconEnable: Boolean,
    showEndButton: Boolean,
    endText: String?,
    endTextButtonAction: View.OnClickListener?,
    endText_icon: Int,
    showSubtitleAction: Boolean
) = configureToolbar(
    title = title,
    backIcon = backIcon,
    backButtonEnable = backButtonEnable,
    startIconEnable = startIconEnable,
    startIconResource = startIconResource,
    startIconClickListener = startIconClickListener,
    endIconEnable = endIconEnable,
    endTextEnable = showEndButton,
    endTextButtonTitle = endText,
    endTextButtonClickListener = endTextButtonAction,
    titleGravity = endText_icon,
    endTextButtonEnable = showSubtitleAction
)
