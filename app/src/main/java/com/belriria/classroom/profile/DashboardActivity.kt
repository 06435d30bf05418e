package com.belriria.classroom.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.localization.BaseLocalizedActivity
import app.photo.listener.DialogActionListener
import app.photo.listener.PhotoPickListener
import com.belriria.classroom.R

/**
 * The screen the app lands on after login: a navigation host that starts at the classroom list
 * (YourClassroomsFragment) and leads on to profile settings. The screens it hosts report whether
 * they are ready and whether the one shown is the last in the graph. Request 302 (storage
 * permission, then the file picked for a PDF) is handed to the screen shown.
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

    private fun currentScreen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 302 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            (currentScreen() as? DialogActionListener)?.onRetry()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 302 && resultCode == RESULT_OK) {
            (currentScreen() as? PhotoPickListener)?.onPhotoPicked(data?.data)
        }
    }
}
