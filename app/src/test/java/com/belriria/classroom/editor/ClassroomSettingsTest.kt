package com.belriria.classroom.editor

import com.belriria.classroom.classrooms.send
import com.belriria.classroom.classrooms.call
import com.belriria.classroom.classrooms.apiKey
import com.belriria.classroom.classrooms.storeSession
import com.belriria.classroom.webview.WebViewActivity
import com.belriria.classroom.classrooms.teacherKey
import com.belriria.classroom.classrooms.openClassroom
import com.belriria.classroom.classrooms.openSettings
import com.belriria.classroom.classrooms.savePdfToPickedDocument
import android.Manifest
import android.view.ViewGroup
import language.LanguageAdapter
import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity
import com.belriria.classroom.classrooms.InviteStudentsParentActivity
import com.belriria.classroom.classrooms.clickableAncestor
import com.belriria.classroom.classrooms.findText
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.view.custom.classroomsettingsitem.ClassroomSettingsItem
import com.belriria.classroom.view.custom.input.InputWithError
import org.json.JSONObject
import android.content.Intent
import app.data.repository.ClassroomRepository
import app.data.repository.UserRepository
import com.belriria.classroom.model.wrapper.ClassroomWrapper
import org.koin.core.context.KoinContextHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClassroomSettingsTest : AppTest() {

    /** The stand-in's answer to [method] [path] as the seeded teacher. */
    private fun backend(path: String, method: String = "GET", body: String? = null): String =
        send(method, path, body, teacherKey())

    /** The settings screen as the classroom screen's toolbar settings icon opens it for the named classroom. */
    private fun settings(): Activity {
        storeTeacherSession()
        // The seeded classroom, under its current name (the save test renames it).
        val name = JSONObject(backend("/api/classes/$CLASSROOM")).getString("name")
        val classroom = openClassroom(name)
        idle(500)
        // The screen preselects (and its Save sends) the sample-task language from the user settings the splash fetches.
        idleUntil { KoinContextHandler.get().get<UserRepository>().userSettings != null }
        val settings = openSettings(classroom)
        idleUntil { idle(100); nameInput(settings).getValue() == name }
        return settings
    }

    private fun nameInput(settings: Activity): InputWithError = settings.findViewById(R.id.classroomNameInput)

    private fun switch(settings: Activity, id: Int): ClassroomSettingsItem = settings.findViewById(id)

    private fun save(settings: Activity) {
        clickableAncestor(findText(settings.findViewById(R.id.toolbar), "Save")!!).performClick()
    }

    /** The settings load the classroom's switches; a new name and a flipped switch are saved to the backend. */
    @Test
    fun settingsSaveTheNameAndSwitches() {
        val settings = settings()
        val leaderboard = switch(settings, R.id.canSeeLeaderboardSwitch)
        val before = JSONObject(backend("/api/classes/$CLASSROOM")).getJSONObject("settings").getBoolean("studentCanSeeLeaderboard")
        assertEquals(before, leaderboard.getIsChecked())
        leaderboard.findViewById<View>(R.id.switchButton).performClick()
        nameInput(settings).setValue("English 9.C")
        save(settings)
        idleUntil { JSONObject(backend("/api/classes/$CLASSROOM")).getString("name") == "English 9.C" }
        val saved = JSONObject(backend("/api/classes/$CLASSROOM"))
        assertEquals("English 9.C", saved.getString("name"))
        assertEquals(!before, saved.getJSONObject("settings").getBoolean("studentCanSeeLeaderboard"))
        assertTrue(settings.isFinishing)
    }

    /** A name shorter than two characters (spaces around it not counted) is not saved and the screen stays open. */
    @Test
    fun aOneLetterNameIsNotSaved() {
        val settings = settings()
        val name = nameInput(settings).getValue()
        nameInput(settings).setValue("E")
        save(settings)
        idle(500)
        assertFalse(settings.isFinishing)
        nameInput(settings).setValue("E ")
        save(settings)
        idle(500)
        assertFalse("a name of one letter and a space was saved", settings.isFinishing)
        assertEquals(name, JSONObject(backend("/api/classes/$CLASSROOM")).getString("name"))
    }

    /** "Delete" in the confirmation deletes the classroom at the backend and goes to the dashboard. */
    @Test
    fun deleteAClassroom() {
        storeTeacherSession()
        val id = JSONObject(backend("/api/classes", "POST", """{"name":"Spare class","learnedLanguage":"en"}""")).getString("_id")
        val dashboard = follow()
        idleUntil { findText(dashboard.findViewById(R.id.classroomList), "Spare class") != null }
        // As the classroom screen's settings icon opens it (ClassroomSettingsClickListener), for the spare classroom.
        val classrooms = KoinContextHandler.get().get<ClassroomRepository>().classrooms
        val intent = Intent(dashboard, ClassroomSettingsParentActivity::class.java)
            .putExtra("classroomSettings", ClassroomWrapper(classrooms, classrooms.first { it.id == id }))
        val settings = Robolectric.buildActivity(ClassroomSettingsParentActivity::class.java, intent).setup().get()
        idleUntil { idle(100); nameInput(settings).getValue() == "Spare class" }
        settings.findViewById<View>(R.id.deleteClassroomButton).performClick()
        idle()
        clickableAncestor(findText(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")!!).performClick()
        assertEquals("com.belriria.classroom.profile.DashboardActivity", shadowOf(settings).nextStartedActivity.component!!.className)
        idleUntil { !backend("/api/classes").contains(id) }
        assertFalse(backend("/api/classes").contains(id))
    }

    /** Settings' invite button opens the invite form; rows are added, one removed, two filled, and the invitation (names trimmed) is sent, returning 304. */
    @Test
    fun inviteStudentsByEmail() {
        val invite = inviteForm()
        val rows = invite.findViewById<RecyclerView>(R.id.studentList)
        assertEquals(invite.getString(R.string.student_email_hint), row(rows, 0).findViewById<InputWithError>(R.id.studentEmailInput).findViewById<EditText>(R.id.input).hint?.toString())
        fill(rows, 0, " Dora Kiss ", "dora@example.com")
        assertTrue("invite disabled with a valid email", inviteEnabled(invite))
        addRow(rows)
        idle(100)
        assertFalse("invite enabled with an empty row", inviteEnabled(invite))
        addRow(rows)
        idle(100)
        row(rows, 2).findViewById<View>(R.id.removeStudentButton).performClick()
        idle(100)
        assertEquals("rows (and the footer) after removing one", 3, rows.adapter!!.itemCount)
        fill(rows, 1, "Ede Szabo", "ede@example.com")
        invite.findViewById<View>(R.id.inviteButton).findViewById<View>(R.id.buttonRoot).performClick()
        idleUntil { invite.isFinishing }
        assertEquals(304, shadowOf(invite).resultCode)
        val roster = backend("/api/classes/$CLASSROOM/students")
        assertTrue(roster, roster.contains("dora@example.com") && roster.contains("ede@example.com"))
        assertTrue("the name is not trimmed: $roster", roster.contains("\"Dora Kiss\""))
    }

    /** A row removed from the middle of five: the rows below it move up and take what is typed into them. */
    @Test
    fun rowsBelowARemovedOneTakeTheirInput() {
        val invite = inviteForm()
        val rows = invite.findViewById<RecyclerView>(R.id.studentList)
        repeat(4) { addRow(rows); idle(100) }
        row(rows, 3).findViewById<View>(R.id.removeStudentButton).performClick()
        idle(100)
        listOf("Hedi", "Ivo", "Jana", "Kinga").forEachIndexed { i, name -> fill(rows, i, name, "${name.lowercase()}@example.com") }
        invite.findViewById<View>(R.id.inviteButton).findViewById<View>(R.id.buttonRoot).performClick()
        idleUntil { invite.isFinishing }
        val roster = backend("/api/classes/$CLASSROOM/students")
        assertTrue(roster, roster.contains("kinga@example.com") && roster.contains("jana@example.com"))
    }

    /** Email checks on focus loss: a malformed address, one already invited and one already in the form each get their message. */
    @Test
    fun emailIsCheckedWhenItLosesFocus() {
        val invite = inviteForm()
        val rows = invite.findViewById<RecyclerView>(R.id.studentList)
        fill(rows, 0, "Someone", "not-an-email")
        idleUntil { findText(row(rows, 0), "This email address is not valid.") != null }
        assertNotNull("no invalid-email message", findText(row(rows, 0), "This email address is not valid."))
        assertFalse(inviteEnabled(invite))
        fill(rows, 0, "Anna", "anna@example.com")
        idleUntil { findText(row(rows, 0), "anna@example.com has already been invited.") != null }
        assertNotNull("no already-invited message", findText(row(rows, 0), "anna@example.com has already been invited."))
        addRow(rows)
        idle(100)
        fill(rows, 1, "Anna again", "anna@example.com")
        idleUntil { findText(row(rows, 1), "This student is already on the list.") != null }
        assertNotNull("no duplicate message", findText(row(rows, 1), "This student is already on the list."))
    }

    /** The link rows open the in-app web view (WebViewActivity) with the page the code names. */
    @Test
    fun linkRowsOpenTheirPages() {
        val settings = settings()
        mapOf(
            R.id.blogButton to "https://classroom-blog.example/",
            R.id.releaseNotesButton to "https://blog.example/version-history-update-11-12-2020-6bffce8db483",
            R.id.helpCenterButton to "https://docs.google.com/document/d/HELP_DOCUMENT_ID/edit",
            R.id.termsAndConditionButton to "https://app.example/terms-and-conditions",
            R.id.privacyPolicyButton to "https://app.example/privacy-policy"
        ).forEach { (id, url) ->
            val row = settings.findViewById<View>(id)
            assertEquals(View.VISIBLE, row.visibility)
            row.findViewById<View>(R.id.rootContainer).performClick()
            val intent = shadowOf(settings).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("webViewUrl"))
        }
    }

    /** A KRETA (DKT) member's settings of a KRETA classroom: release notes, help, T&C and privacy rows hidden, no merge, no delete. */
    @Test
    fun kretaMembersGetNoLinkRowsMergeOrDelete() {
        val user = call("POST", "/dkt/users", """{"idpToken":"dkt@school.hu","platform":"android"}""")
        send("POST", "/api/users/me/settings", """{"is_dkt_onboarding_done":true}""", apiKey(user))
        send("POST", "/stand-in/kreta/" + user.getString("_id") + "/delivered")
        storeSession(user)
        val settings = openSettings(openClassroom("KRETA dkt"))
        idleUntil { idle(100); nameInput(settings).getValue() == "KRETA dkt" }
        for (id in listOf(R.id.releaseNotesButton, R.id.helpCenterButton, R.id.termsAndConditionButton, R.id.privacyPolicyButton)) {
            assertEquals(View.GONE, settings.findViewById<View>(id).visibility)
        }
        assertFalse(settings.findViewById<View>(R.id.mergeClassroomsButton).hasOnClickListeners())
        assertFalse(settings.findViewById<View>(R.id.deleteClassroomButton).hasOnClickListeners())
    }

    /** The dropdown preselects the saved sample-task language; another one picked is saved to the teacher's settings at the backend. */
    @Test
    fun sampleTaskLanguageIsSaved() {
        val settings = settings()
        val dropDown = settings.findViewById<View>(R.id.sampleTaskLanguageDropDown)
        dropDown.findViewById<View>(R.id.expandClickTrap).performClick()
        idle(300)
        val languages = dropDown.findViewById<ViewGroup>(R.id.expandableItemContainer).getChildAt(0) as RecyclerView
        val saved = { JSONObject(backend("/api/users/me/settings")).optJSONObject("complexSettings")?.optString("start_sample_task_language") }
        assertEquals("the saved language is not preselected", saved(), (dropDown as LanguageDropDownList).selectedLanguage?.id)
        val offered = (languages.adapter as LanguageAdapter).languages
        // A shown, tappable language other than the one saved.
        val row = (0 until languages.childCount).map { languages.getChildAt(it) }
            .first { it.findViewById<View>(R.id.languageRootContainer).hasOnClickListeners() && offered[languages.getChildAdapterPosition(it)].id != saved() }
        val chosen = offered[languages.getChildAdapterPosition(row)].id
        row.findViewById<View>(R.id.languageRootContainer).performClick()
        save(settings)
        idleUntil { saved() == chosen }
        assertEquals(chosen, saved())
    }

    /** The free plan's limitations show the pro badge (proVisibility); tapping it opens the pro offer, closed by its button. */
    @Test
    fun proBadgeOpensTheProOffer() {
        val settings = settings()
        val pro = settings.findViewById<View>(R.id.proContainer)
        assertEquals(View.VISIBLE, pro.visibility)
        pro.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(findText(dialog.window!!.decorView, settings.getString(R.string.pro_for_your_students)))
        clickableAncestor(findText(dialog.window!!.decorView, settings.getString(R.string.ok_get_it))!!).performClick()
        assertFalse(dialog.isShowing)
    }

    /** With proVisibility off (a test's own plan call) the badge is hidden. */
    @Test
    fun noProBadgeWithoutProVisibility() {
        val teacher = call("POST", "/api/users/login", """{"email":"teacher@example.com","password":"teacher123"}""")
        send("POST", "/stand-in/limitations/" + teacher.getString("_id"), """{"students":30,"classes":3,"proVisibility":false,"boughtPro":false}""")
        try {
            assertEquals(View.GONE, settings().findViewById<View>(R.id.proContainer).visibility)
        } finally {
            send("POST", "/stand-in/limitations/" + teacher.getString("_id"), """{"students":30,"classes":3,"proVisibility":true,"boughtPro":false}""")
        }
    }

    /** The download button (storage permission granted) saves the instructions PDF to the picked file; Open shows it. */
    @Test
    fun instructionsPdfFromSettings() {
        val settings = settings()
        shadowOf(settings.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        settings.findViewById<View>(R.id.downloadPdfButton).findViewById<View>(R.id.buttonRoot).performClick()
        savePdfToPickedDocument(settings, nameInput(settings).getValue() + "_instructions.pdf")
    }

    /** Settings' invite button: the invite form it opens (request 204). */
    private fun inviteForm(): Activity {
        val settings = settings()
        settings.findViewById<View>(R.id.inviteStudentsButton).findViewById<View>(R.id.buttonRoot).performClick()
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(InviteStudentsParentActivity::class.java.name, started.intent.component!!.className)
        assertEquals(204, started.requestCode)
        val invite = Robolectric.buildActivity(InviteStudentsParentActivity::class.java, started.intent).setup().get()
        idle(100)
        return invite
    }

    /** Taps the add button in the form's footer (its last row). */
    private fun addRow(rows: RecyclerView) {
        row(rows, rows.adapter!!.itemCount - 1).findViewById<View>(R.id.addNewButton).performClick()
    }

    private fun row(rows: RecyclerView, index: Int): View {
        rows.scrollToPosition(index)
        idle()
        return rows.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Types into a row's inputs and moves the focus from the email to the name, as tapping the next field does. */
    private fun fill(rows: RecyclerView, index: Int, name: String, email: String) {
        val row = row(rows, index)
        val emailInput = row.findViewById<InputWithError>(R.id.studentEmailInput)
        val nameInput = row.findViewById<InputWithError>(R.id.studentNameInput)
        nameInput.setValue(name)
        emailInput.findViewById<EditText>(R.id.input).requestFocus()
        emailInput.setValue(email)
        nameInput.findViewById<EditText>(R.id.input).requestFocus()
        idleUntil { idle(100); true }
    }

    private fun inviteEnabled(invite: Activity): Boolean =
        invite.findViewById<View>(R.id.inviteButton).findViewById<View>(R.id.buttonRoot).isClickable

    companion object {
        const val CLASSROOM = "00000000000000000000013c"
    }
}
