package com.belriria.classroom.classrooms

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.data.repository.ClassroomRepository
import app.network.api.ClassroomApi
import com.belriria.classroom.R
import com.belriria.classroom.support.AppTest
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent
import com.belriria.network.entities.request.CreateClassroomRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The student screen and moving a student, from the classroom's students tab. */
@RunWith(RobolectricTestRunner::class)
class StudentTest : AppTest() {

    /**
     * A student of the students tab opens the student screen for that student and classroom; its menu's "move"
     * opens the move screen (a second classroom exists), which moves the student there and reports it back.
     */
    @Test
    fun studentScreenMovesTheStudentToAnotherClassroom() {
        storeTeacherSession()
        val repository = KoinContextHandler.get().get<ClassroomRepository>()
        ApiClient.getClient(repository.getClientWithToken()).create(ClassroomApi::class.java)
            .createClassroom(CreateClassroomRequest("English 10.A", "en")).blockingGet()
        val student = openStudent("Anna Kovacs")
        assertEquals("English 9.B", student.intent.getParcelableExtra<Classroom>("classroom")!!.name)
        assertNotNull("the student's name is not the title", findText(student.findViewById(R.id.toolbar), "Anna Kovacs"))
        assertEquals(0, student.findViewById<ViewPager2>(R.id.viewpager).currentItem)

        (student as StudentActivity).optionsPopup!!.contentView.findViewById<View>(R.id.moveStudentOption).performClick()
        val intent = shadowOf(student).nextStartedActivity
        assertEquals(MoveStudentActivity::class.java.name, intent.component!!.className)
        val move = Robolectric.buildActivity(MoveStudentActivity::class.java, intent).setup().get()
        val dropDown = move.findViewById<View>(R.id.moveStudentClassroomDropDown)
        dropDown.findViewById<View>(R.id.dropdownIconContainer).performClick()
        val rows = dropDown.findViewById<View>(R.id.expandableItemContainer)
        idleUntil { findText(rows, "English 10.A") != null }
        clickableAncestor(findText(rows, "English 10.A")!!).performClick()
        move.findViewById<View>(R.id.moveStudentButton).findViewById<View>(R.id.buttonRoot).performClick()
        idleUntil { move.isFinishing }
        assertEquals(303, shadowOf(move).resultCode)
        assertNotNull(shadowOf(move).resultIntent.getStringExtra("moveMessage"))
    }

    /** The menu's summary PDF (storage permission granted): saved to the file the teacher picks, and Open shows it. */
    @Test
    fun summaryPdfIsSavedToTheChosenFileAndOpened() {
        storeTeacherSession()
        val student = openStudent("Anna Kovacs")
        shadowOf(student.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        (student as StudentActivity).optionsPopup!!.contentView.findViewById<View>(R.id.summaryPdfOption).performClick()
        val save = shadowOf(student).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.action)
        assertEquals("Anna Kovacs_summary.pdf", save.intent.getStringExtra(Intent.EXTRA_TITLE))

        val chosen = File(student.filesDir, "summary.pdf")
        PickedDocument.file = chosen
        Robolectric.setupContentProvider(PickedDocument::class.java, "documents.test")
        shadowOf(student).receiveResult(save.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents.test/summary.pdf")))
        val download = ShadowDialog.getLatestDialog()
        val open = { download.window!!.decorView.findViewById<View>(R.id.positiveButton) }
        idleUntil { chosen.length() > 0 && open().isEnabled }
        assertTrue("the PDF is not saved", String(chosen.readBytes()).startsWith("%PDF"))
        open().performClick()
        val view = shadowOf(student).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
    }

    /** Dashboard -> classroom row -> students tab -> the student's row; returns the student screen it opens. */
    private fun openStudent(name: String): Activity {
        val intent = studentScreenIntent(name)
        assertEquals(StudentActivity::class.java.name, intent.component!!.className)
        assertEquals(name, intent.getParcelableExtra<ClassroomStudent>("classroomStudent")!!.student!!.fullName)
        return Robolectric.buildActivity(StudentActivity::class.java, intent).setup().get()
    }
}
