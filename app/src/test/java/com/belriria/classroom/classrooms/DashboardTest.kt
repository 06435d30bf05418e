/*
 * Robolectric tests of the start path and the dashboard. They cover the splash opening the
 * dashboard for a stored session, the classroom list, its empty state, reloading on resume, the
 * profile header, and the full create-classroom flow. Sessions come from storeTeacherSession, or
 * from a user registered through the API. follow() yields the screen reached after the splash.
 * Where the order of lifecycle steps matters, activities are driven through Robolectric
 * controllers. That way the dashboard can be paused and stopped while another screen is in front,
 * and then resumed, as happens on a device. Server data is changed between steps through the app's
 * own API client or through raw calls.
 */
package com.belriria.classroom.classrooms

import android.Manifest
import android.content.ClipboardManager
import android.content.ContextWrapper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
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

/**
 * Each test sets up its own session before it opens any screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTest() {

    /** The app's start with a stored session: the splash checks it, fetches the user and opens the dashboard. */
    @Test
    fun splashWithStoredSessionOpensTheDashboard() {
        storeTeacherSession()
        // The splash path must end on DashboardActivity itself, not only on a screen that contains
        // a list.
        assertEquals(DashboardActivity::class.java, follow().javaClass)
    }

    /** The dashboard's first screen lists the teacher's classrooms from the server. */
    @Test
    fun dashboardListsTheTeachersClassrooms() {
        storeTeacherSession()
        // classroomList is given a classroom name it expects the list to show.
        val list = classroomList(follow(), "English 9.B")
        assertNotNull("the classroom is not listed", findText(list, "English 9.B"))
        assertTrue(list.isShown)
    }

    /** A teacher without classrooms gets the empty state instead of the list; its create button opens the create screen. */
    @Test
    fun teacherWithoutClassroomsSeesTheEmptyState() {
        // Registering a new email user through the API and storing the returned session gives a
        // teacher with no classrooms.
        storeSession(call("POST", "/api/users", """{"fullName":"New Teacher","email":"new@example.com","password":"secret123","provider":"email"}"""))
        val dashboard = follow()
        val empty = dashboard.findViewById<View>(R.id.classroomListEmptyView)
        idleUntil { empty.isShown }
        assertTrue("the empty state is not shown", empty.isShown)
        // The list must be hidden while the empty state is shown.
        assertFalse(dashboard.findViewById<View>(R.id.classroomList).isShown)
        assertNotNull(findText(empty, dashboard.getString(R.string.your_classrooms_empty_state_hint)))
        // The click goes to the create button's inner buttonRoot, the view that takes clicks.
        empty.findViewById<View>(R.id.createClassroomButton).findViewById<View>(R.id.buttonRoot).performClick()
        assertEquals(CreateClassroomActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    /** Coming back to the dashboard reloads the list: a classroom added meanwhile shows up. */
    @Test
    fun dashboardReloadsTheListOnResume() {
        storeTeacherSession()
        follow()
        // A second dashboard is built through a controller so the test can drive its lifecycle.
        // The screen returned by follow() is not used after this.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val list = classroomList(controller.get(), "English 9.B")
        // The dashboard is stopped before the classroom is created, so only the resume can make it
        // show the new classroom.
        controller.pause().stop()
        val repository = KoinContextHandler.get().get<ClassroomRepository>()
        // The classroom is created through the app's Retrofit ClassroomApi using the repository's
        // token client. blockingGet waits for the server's reply.
        ApiClient.getClient(repository.getClientWithToken()).create(ClassroomApi::class.java)
            .createClassroom(CreateClassroomRequest("German 8.A", "de")).blockingGet()
        // The list view taken before the pause is checked again, so the reload must land in that
        // same view.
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
        // Waits both for the fragment switch and for the teacher's name to load into the
        // fragment's view.
        idleUntil { screen(dashboard) is ProfileSettingsFragment && findText(screen(dashboard)?.view, "Demo Teacher") != null }
        assertTrue(screen(dashboard) is ProfileSettingsFragment)
        assertNotNull("the teacher's name is not shown", findText(screen(dashboard)?.view, "Demo Teacher"))
    }

    /**
     * Create button -> create classroom (the name rule drives the button's state; the dashboard is paused and stopped
     * meanwhile, as a device does) -> the server creates it -> back on the dashboard its "created" dialog, once: tapping
     * the code and the link copies them, the PDF link saves the instructions PDF to the file the teacher picks (storage
     * permission granted) and Open shows it, Finish opens the new classroom.
     */
    @Test
    fun createButtonCreatesAClassroomAndOpensIt() {
        storeTeacherSession()
        val home = dashboardController()
        val dashboard = home.get()
        // The storage permission is granted up front, so saving the PDF later does not stop at a
        // permission prompt.
        shadowOf(dashboard.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = classroomList(dashboard, "English 9.B")
        createButton(list).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(CreateClassroomActivity::class.java.name, intent.component!!.className)
        // The dashboard is paused and stopped while the create screen is in front.
        home.pause().stop()

        val createScreen = Robolectric.buildActivity(CreateClassroomActivity::class.java, intent).setup()
        val create = createScreen.get()
        val button = create.findViewById<View>(R.id.createClassroomButton).findViewById<View>(R.id.buttonRoot)
        val name = create.findViewById<InputWithError>(R.id.classroomNameInput)
        assertEquals(create.getString(R.string.name_of_your_classroom), name.findViewById<TextView>(R.id.input).hint?.toString())
        // Opens the language dropdown, then waits for its list to be laid out.
        create.findViewById<View>(R.id.dropdownIcon).performClick()
        idle(1000)
        val languages = create.findViewById<ViewGroup>(R.id.expandableItemContainer).getChildAt(0) as RecyclerView
        // Picks the first language by clicking the first clickable view in the first row of the
        // dropdown's RecyclerView.
        firstClickable(languages.getChildAt(0))!!.performClick()
        name.setValue("English 10.A")
        idle()
        // isClickable stands for the button being enabled.
        assertTrue("a valid name with a language leaves the button off", button.isClickable)
        // The button must turn off for every one of these names. " E " is three characters but
        // only one once the spaces are trimmed, and "   " is blank, so spaces must not count
        // toward a valid name.
        for (invalid in listOf("E", " E ", "   ")) {
            name.setValue(invalid)
            idle()
            assertFalse("the name \"$invalid\" leaves the button on", button.isClickable)
        }
        // A valid name again, so the create button is clickable for the real submit.
        name.setValue("English 10.A")
        idle()
        button.performClick()
        idleUntil { create.isFinishing }
        assertTrue("the create screen stays open", create.isFinishing)
        // Order as on a device: the create screen pauses, the dashboard restarts and resumes, and
        // only then is the create screen stopped and destroyed.
        createScreen.pause()
        home.restart().start().resume()
        createScreen.stop().destroy()

        val title = dashboard.getString(R.string.create_new_classroom_is_success)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Keeps only shown dialogs whose base context is this dashboard and that carry the success
        // title. Exactly one must match, so the "created" dialog is never shown twice.
        val created = ShadowDialog.getShownDialogs().filter { (it.context as ContextWrapper).baseContext === dashboard && findText(it.window!!.decorView, title) != null }
        assertEquals("the \"created\" dialog is not shown once", 1, created.size)
        val dialog = created.single()
        assertTrue(dialog.isShowing)
        val clipboard = dashboard.getSystemService(ClipboardManager::class.java)
        clickableAncestor(findText(dialog.window!!.decorView, dashboard.getString(R.string.your_classroom_code))!!).performClick()
        // Tapping the code copies it, and the copied text becomes the expected code for the later
        // checks.
        val code = clipboard.primaryClip!!.getItemAt(0).text.toString()
        findText(dialog.window!!.decorView) { it.text.startsWith("https://") }!!.performClick()
        // The link must be the invitation link with the same code, for example
        // ".../invitation?code=" followed by the code copied above.
        assertEquals("https://deeplink.app.example/invitation?code=$code", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Finds the text that holds a ClickableSpan, which is the PDF link. Its span is invoked
        // directly, because performClick on the TextView does not reach a span.
        val hint = findText(dialog.window!!.decorView) { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }!!
        (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java).single().onClick(hint)
        // The saved file name is the classroom name followed by "_instructions.pdf".
        savePdfToPickedDocument(dashboard, "English 10.A_instructions.pdf")

        val finish = findText(dialog.window!!.decorView, "Finish")!!
        var root: View = finish
        // Climbs from the Finish label to its buttonRoot, the view that takes the click.
        while (root.id != R.id.buttonRoot) root = root.parent as View
        root.performClick()
        val open = shadowOf(dashboard).nextStartedActivity
        assertEquals(ClassroomActivity::class.java.name, open.component!!.className)
        assertEquals("English 10.A", open.getParcelableExtra<Classroom>("classroom")!!.name)
        // The classroom passed to the opened screen must have the name entered earlier and the
        // code that was copied from the dialog.
        assertEquals("the copied code is not the new classroom's", open.getParcelableExtra<Classroom>("classroom")!!.code, code)
    }
}
