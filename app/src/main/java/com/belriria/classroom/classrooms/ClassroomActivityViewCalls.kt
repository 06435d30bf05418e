package com.belriria.classroom.classrooms

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import app.assignment.list2.AssignmentsFragment
import app.assignment.ui.AssignmentListPresenter
import app.navigation.MenuItem
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar
import com.belriria.classroom.view.custom.toolbar.CustomToolbar

/*
 * The parameter names ClassroomActivity calls the snackbar, the toolbar and the assignments tab
 * with, each over the real member.
 */

fun BottomSnackBar.setContent(
    title: String? = null,
    @StyleRes titleRes: Int? = null,
    message: String,
    @StyleRes messageRes: Int? = null,
    buttonTitle: String,
    @StyleRes buttonRes: Int? = null,
    @ColorRes backgroundRes: Int? = null,
    onButtonClickListener: (() -> Unit)? = null
) = setContent(title, titleRes, message, messageRes, buttonTitle, buttonRes, onButtonClickListener, backgroundRes)

// The toolbar has no subtitle, so showSubtitle changes nothing.
fun CustomToolbar.configureToolbar(
    title: String?,
    showBackButton: Boolean,
    showSubtitle: Boolean,
    showMenuItem: Boolean,
    menuItem: MenuItem?,
    menuItemClickListener: View.OnClickListener?,
    titleGravity: Int
) = configureToolbar(
    title = title,
    backIcon = false,
    backButtonEnable = showBackButton,
    endIconEnable = showMenuItem,
    endIconType = menuItem,
    endIconClickListener = menuItemClickListener,
    titleGravity = titleGravity
)

// Reloads the open and closed assignments of the tab.
fun AssignmentsFragment.updateAssignmentsInRV() {
    (presenter as? AssignmentListPresenter)?.setupViews()
}
