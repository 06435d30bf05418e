package com.belriria.classroom.classrooms

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.eventbus.EventBus
import com.belriria.classroom.model.event.ClassroomCreatedEvent
import android.view.ViewGroup
import com.belriria.classroom.R
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.support.AppTest
import app.profile.settings.view.ProfileSettingsFragment
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.network.entities.Classroom
import app.data.repository.ClassroomRepository
import app.network.api.ClassroomApi
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.request.CreateClassroomRequest
import org.koin.core.context.KoinContextHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTest() {

    /** The app's start with a stored session: the splash checks it, fetches the user and opens the dashboard. */
    @Test
    fun splashWithStoredSessionOpensTheDashboard() {
        storeTeacherSession()
        assertEquals(DashboardActivity::class.java, follow().javaClass)
    }

    /** The dashboard's first screen lists the teacher's classrooms from the server. */
    @Test
    fun dashboardListsTheTeachersClassrooms() {
        storeTeacherSession()
        val list = classroomList(follow(), "English 9.B")
        assertNotNull("the classroom is not listed", findText(list, "English 9.B"))
        assertTrue(list.isShown)
    }

    /** A teacher without classrooms gets the empty state instead of the list; its create button opens the create screen. */
    @Test
    fun teacherWithoutClassroomsSeesTheEmptyState() {
        storeSession(call("POST", "/api/users", """{"fullName":"New Teacher","email":"new@example.com","password":"secret123","provider":"email"}"""))
        val dashboard = follow()
        val empty = dashboard.findViewById<View>(R.id.classroomListEmptyView)
        idleUntil { empty.isShown }
        assertTrue("the empty state is not shown", empty.isShown)
        assertFalse(dashboard.findViewById<View>(R.id.classroomList).isShown)
        assertNotNull(findText(empty, dashboard.getString(R.string.your_classrooms_empty_state_hint)))
        empty.findViewById<View>(R.id.createClassroomButton).findViewById<View>(R.id.buttonRoot).performClick()
        assertEquals(CreateClassroomActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    /**
     * The "classroom created" dialog's PDF link (storage permission granted): the instructions PDF is saved to the file
     * the teacher picks, and Open shows it.
     */
    @Test
    fun instructionsPdfIsSavedToTheChosenFileAndOpened() {
        storeTeacherSession()
        val dashboard = follow()
        shadowOf(dashboard.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // What the create screen posts once the server has created a classroom (here the seeded one: this class's
        // other tests fill the free plan's classroom limit).
        val classroom = call("GET", "/api/classes/00000000000000000000013c", key = teacherKey())
        EventBus.publish(ClassroomCreatedEvent(Classroom(classroom.getString("_id"), "English 9.B", classroom.getString("code"), null, null, null, null, null, null, null, null, 2040, null)))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val hint = findText(ShadowDialog.getLatestDialog().window!!.decorView) { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }!!
        (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java).single().onClick(hint)
        savePdfToPickedDocument(dashboard, "English 9.B_instructions.pdf")
    }

    /** Coming back to the dashboard reloads the list: a classroom added meanwhile shows up. */
    @Test
    fun dashboardReloadsTheListOnResume() {
        storeTeacherSession()
        follow()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val list = classroomList(controller.get(), "English 9.B")
        controller.pause().stop()
        val repository = KoinContextHandler.get().get<ClassroomRepository>()
        ApiClient.getClient(repository.getClientWithToken()).create(ClassroomApi::class.java)
            .createClassroom(CreateClassroomRequest("German 8.A", "de")).blockingGet()
        controller.restart().start().resume()
        idleUntil { findText(list, "German 8.A") != null }
        assertNotNull("the list was not reloaded", findText(list, "German 8.A"))
    }

    /** The header shows the teacher's avatar; tapping it opens the profile settings with the teacher's name. */
    @Test
    fun tappingTheProfileHeaderOpensProfileSettings() {
        storeTeacherSession()
        val dashboard = follow()
        dashboard.findViewById<View>(R.id.profileImage).findViewById<View>(R.id.circularImage).performClick()
        idleUntil { screen(dashboard) is ProfileSettingsFragment && findText(screen(dashboard)?.view, "Demo Teacher") != null }
        assertTrue(screen(dashboard) is ProfileSettingsFragment)
        assertNotNull("the teacher's name is not shown", findText(screen(dashboard)?.view, "Demo Teacher"))
    }

    /**
     * Create button -> create classroom (the name rule drives the button's state) -> the server creates it -> the
     * dashboard's "created" dialog -> Finish opens the new classroom.
     */
    @Test
    fun createButtonCreatesAClassroomAndOpensIt() {
        storeTeacherSession()
        val dashboard = follow()
        val list = classroomList(dashboard, "English 9.B")
        createButton(list).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(CreateClassroomActivity::class.java.name, intent.component!!.className)

        val create = Robolectric.buildActivity(CreateClassroomActivity::class.java, intent).setup().get()
        val button = create.findViewById<View>(R.id.createClassroomButton).findViewById<View>(R.id.buttonRoot)
        val name = create.findViewById<InputWithError>(R.id.classroomNameInput)
        assertEquals(create.getString(R.string.name_of_your_classroom), name.findViewById<TextView>(R.id.input).hint?.toString())
        create.findViewById<View>(R.id.dropdownIcon).performClick()
        idle(1000)
        val languages = create.findViewById<ViewGroup>(R.id.expandableItemContainer).getChildAt(0) as RecyclerView
        firstClickable(languages.getChildAt(0))!!.performClick()
        name.setValue("English 10.A")
        idle()
        assertTrue("a valid name with a language leaves the button off", button.isClickable)
        for (invalid in listOf("E", " E ", "   ")) {
            name.setValue(invalid)
            idle()
            assertFalse("the name \"$invalid\" leaves the button on", button.isClickable)
        }
        name.setValue("English 10.A")
        idle()
        button.performClick()
        idleUntil { create.isFinishing }
        assertTrue("the create screen stays open", create.isFinishing)

        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val finish = findText(dialog.window!!.decorView, "Finish")!!
        var root: View = finish
        while (root.id != R.id.buttonRoot) root = root.parent as View
        root.performClick()
        val open = shadowOf(dashboard).nextStartedActivity
        assertEquals(ClassroomActivity::class.java.name, open.component!!.className)
        assertEquals("English 10.A", open.getParcelableExtra<Classroom>("classroom")!!.name)
    }
}
