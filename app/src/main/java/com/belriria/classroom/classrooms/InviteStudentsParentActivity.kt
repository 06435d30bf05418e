/*
 * Inflates the invite-students parent layout on creation and adds no behavior of its own beyond
 * the localized base activity.
 */
package com.belriria.classroom.classrooms

import android.os.Bundle
import app.base.localization.BaseLocalizedActivity
import com.belriria.classroom.R

class InviteStudentsParentActivity : BaseLocalizedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_students_parent)
    }
}
