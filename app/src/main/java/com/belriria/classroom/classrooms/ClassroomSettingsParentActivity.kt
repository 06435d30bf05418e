package com.belriria.classroom.classrooms

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import app.base.localization.BaseLocalizedActivity
import app.data.repository.ClassroomRepository
import app.photo.listener.DialogActionListener
import app.photo.listener.PhotoPickListener
import com.belriria.classroom.R
import com.belriria.classroom.model.wrapper.ClassroomWrapper
import com.belriria.network.entities.Classroom
import org.koin.android.ext.android.inject

/**
 * Hosts ClassroomSettingsFragment (declared in activity_classroom_settings_parent) for the classroom
 * of the "classroomSettings" extra. It hands the fragment what comes back to the activity: the
 * storage permission (request 302) continues the instructions download, the created document
 * (request 302) is passed on as the picked uri, and a finished invitation (304 for request 204)
 * is confirmed.
 */
class ClassroomSettingsParentActivity : BaseLocalizedActivity() {

    /** Every classroom of the teacher, offered for merging. */
    @JvmField
    var classrooms: List<Classroom>? = null

    private val repository: ClassroomRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classrooms = getWrapper()?.classroomList
        setContentView(R.layout.activity_classroom_settings_parent)
    }

    fun getClassroom(): Classroom? = getWrapper()?.selectedClassroom

    fun getClassroomRepository(): ClassroomRepository = repository

    private fun getWrapper(): ClassroomWrapper? =
        intent.getParcelableExtra<Parcelable>("classroomSettings") as? ClassroomWrapper

    private fun getSettingsFragment() =
        supportFragmentManager.findFragmentById(R.id.classroomSettingsFragment)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With the storage permission granted the download goes on to the document picker.
        if (requestCode == 302 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            (getSettingsFragment() as? DialogActionListener)?.onRetry()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The document the instructions PDF is saved to.
            302 -> if (resultCode == Activity.RESULT_OK) {
                (getSettingsFragment() as? PhotoPickListener)?.onPhotoPicked(data?.data)
            }
            204 -> if (resultCode == 304) {
                Toast.makeText(this, R.string.invite_students_success, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
