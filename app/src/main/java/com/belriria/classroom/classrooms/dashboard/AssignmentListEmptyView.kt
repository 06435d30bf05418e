/*
 * Empty state for the assignment list, which inflates its own layout into itself and wires an
 * optional invite button and a required new-assignment button. bindActions decides whether the
 * invite section is shown, and on every path it binds the new-assignment button exactly once.
 */
package com.belriria.classroom.classrooms.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import com.belriria.classroom.R
import kotlinx.android.synthetic.main.assignment_list_empty_view.view.*

class AssignmentListEmptyView(context: Context, attributeSet: AttributeSet?) :
        ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.assignment_list_empty_view, this)
    }

    fun bindActions(
            actionForUsingDesktop: () -> Unit,
            actionForInvite: View.OnClickListener? = null,
            actionForNewAssignment: View.OnClickListener,
            showInviteWhenHasStudent: Boolean?
    ) {
        actionForInvite?.let {
            // A null flag counts as true, so the section shows unless the caller passes false.
            inviteStudentsContainer?.visibility = if (showInviteWhenHasStudent ?: true) View.VISIBLE else View.GONE

            inviteStudentButton?.bind(
                    ButtonBuilder(
                            resources.getString(R.string.invite_your_students),
                            it,
                            ButtonStyle.TRANSPARENT,
                            false
                    )

            )
        }?.let {
            // This runs only when the first let gives a non-null result, and
            // setNewAssignmentButton returns Unit, so the run block below is then skipped.
            setNewAssignmentButton(actionForNewAssignment)
        } ?: run {
            // No invite action or no invite button: the invite section is hidden
            inviteStudentsContainer?.visibility = View.GONE
            setNewAssignmentButton(actionForNewAssignment)
        }
    }

    private fun setNewAssignmentButton(clickListener: OnClickListener?) {
        newAssignment?.bind(
                ButtonBuilder(
                        resources.getString(R.string.new_assignment),
                        clickListener,
                        ButtonStyle.BLUE,
                        false
                )
        )
    }
}
