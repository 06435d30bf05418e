package com.belriria.classroom.profile

import android.os.Bundle
import app.base.localization.BaseLocalizedActivity
import com.belriria.classroom.R

/**
 * The screen the app lands on after login: a navigation host that starts at the classroom list
 * (YourClassroomsFragment) and leads on to profile settings. The screens it hosts report whether
 * they are ready and whether the one shown is the last in the graph.
 */
class DashboardActivity : BaseLocalizedActivity() {

    @JvmField
    var isReady = false

    @JvmField
    var isLastScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
    }
}
