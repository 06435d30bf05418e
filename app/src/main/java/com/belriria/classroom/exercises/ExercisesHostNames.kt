package com.belriria.classroom.exercises

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.classroom.actions.ClassroomPagerAdapter
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar
import com.belriria.classroom.view.custom.toolbar.CustomToolbar

/**
 * The exercises pages; the list is copied into a mutable one the adapter keeps.
 */
fun ClassroomPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>) =
    ClassroomPagerAdapter(fragmentManager, lifecycle, fragments.toMutableList())

/**
 * Shows title as the snack bar's text (styled titleStyleId) with a buttonName text button on a
 * colorResId background; the side icons are not used.
 */
fun BottomSnackBar.setContent(
    leftResId: Int?,
    rightResId: Int?,
    title: String,
    titleStyleId: Int,
    buttonName: String,
    buttonStyleId: Int,
    colorResId: Int
) = setContent(
    title = null,
    message = title,
    messageTextStyle = titleStyleId,
    textButtonText = buttonName,
    textButtonTextStyle = buttonStyleId,
    rootContainerColor = colorResId
)

/**
 * Toolbar with a title, a start button with icon leftButtonResId when leftButton is set (it
 * closes the screen), the title placed by gravity.
 */
fun CustomToolbar.configureToolbar(
    title: String?,
    subtitle: Boolean,
    leftButton: Boolean,
    leftButtonResId: Int,
    gravity: Int
) = configureToolbar(
    title = title,
    backIcon = subtitle,
    startIconEnable = leftButton,
    startIconResource = leftButtonResId,
    titleGravity = gravity
)
