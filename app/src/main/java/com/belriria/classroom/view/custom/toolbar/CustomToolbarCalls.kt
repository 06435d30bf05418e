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

/**
 * The toolbar of the hosts that pass a title, whether the back button works (showTitle), the
 * colouring (showArrows: white with dark icons) and a start icon.
 */
fun CustomToolbar.configureToolbar(
    toolbarText: String?,
    showTitle: Boolean,
    showArrows: Boolean,
    iconRes: Int? = null,
    gravity: Int = android.view.Gravity.CENTER
) = configureToolbar(
    title = toolbarText,
    backIcon = showArrows,
    backButtonEnable = showTitle,
    startIconResource = iconRes,
    titleGravity = gravity
)

/** As above with the divider flag the vocabulary screen passes (the toolbar draws no divider). */
fun CustomToolbar.configureToolbar(
    title: String?,
    backIcon: Boolean,
    backButtonEnable: Boolean,
    showDivider: Boolean,
    titleGravity: Int
) = configureToolbar(
    title = title,
    backIcon = backIcon,
    backButtonEnable = backButtonEnable,
    titleGravity = titleGravity
)

/**
 * The toolbar of the invite screen: a start icon with its own action; endIconRes carries the
 * title's gravity.
 */
fun CustomToolbar.configureToolbar(
    title: String?,
    isStartIconVisible: Boolean,
    isEndIconVisible: Boolean,
    startIconRes: Int,
    startIconAction: View.OnClickListener,
    endIconRes: Int
) = configureToolbar(
    title = title,
    backIcon = isStartIconVisible,
    backButtonEnable = isEndIconVisible,
    startIconResource = startIconRes,
    startIconClickListener = startIconAction,
    titleGravity = endIconRes
)
