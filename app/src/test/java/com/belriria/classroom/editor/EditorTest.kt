package com.belriria.classroom.editor

import com.belriria.classroom.classrooms.call
import com.belriria.classroom.classrooms.teacherKey
import com.belriria.classroom.classrooms.openClassroom
import com.belriria.classroom.classrooms.section
import com.belriria.classroom.classrooms.studentScreenIntent
import com.belriria.classroom.classrooms.StudentActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.LessonActivity
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity
import com.belriria.classroom.classrooms.clickableAncestor
import com.belriria.classroom.classrooms.findText
import com.belriria.classroom.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import app.data.repository.AssignmentRepository
import app.data.repository.ClassroomRepository
import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.network.entities.Assignment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import android.text.Spanned
import android.text.style.ClickableSpan
import app.classroom.assignment.resultsby.fragment.ResultsByFragment
import com.google.android.material.tabs.TabLayout
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import com.belriria.classroom.push.TaskStackShadow
import com.belriria.classroom.splash.SplashActivity
import com.belriria.network.entities.notification.PushNotification
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorTest : AppTest() {

    companion object {
        const val CLASSROOM = "00000000000000000000013c"
        const val TRAVEL = "000000000000000000000150"
        const val FOOD = "000000000000000000000151"
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The editor [screen] opened for a result with [requestCode], as the app starts it. */
    private fun editorFrom(screen: Activity, requestCode: Int): Activity {
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(requestCode, started.requestCode)
        return Robolectric.buildActivity(ModifyAssignmentParentActivity::class.java, started.intent).setup().get()
    }

    /** The editor as the classroom overview's skills section's [button] opens it (201). */
    private fun editorFromOverview(button: String): Activity {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val assign = { section(pager, "skillStatsSection")?.let { findText(it, button) } }
        idleUntil { assign() != null }
        clickableAncestor(assign()!!).performClick()
        return editorFrom(classroom, 201)
    }

    /** The editor as the lesson screen's "Assign full lesson" opens it for the seeded classroom. */
    private fun editorFromLesson(): Activity {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val upcoming = { section(pager, "upcomingLessonsSection")?.let { findText(it, "Travel lesson 1") } }
        idleUntil { upcoming() != null }
        var card: View = upcoming()!!
        while (card.parent !is RecyclerView) card = card.parent as View
        card.performClick()
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(classroom).nextStartedActivity).setup().get()
        val fragment = lessons.findViewById<View>(R.id.lessonsFragment)
        idleUntil { findText(fragment, "Travel lesson 1") != null && findText(fragment, "Assign full lesson") != null }
        clickableAncestor(findText(fragment, "Assign full lesson")!!).performClick()
        return editorFrom(lessons, 201)
    }

    /**
     * The assignment details as the classroom overview's assignment row opens them (AssignmentDetailLambda: the
     * classroom and the assignment), after the dashboard filled the classroom cache the editor's classroom list is built from.
     */
    private fun assignmentDetails(id: String): AssignmentActivity {
        storeTeacherSession()
        val dashboard = follow()
        idleUntil { findText(dashboard.findViewById(R.id.classroomList), "English 9.B") != null }
        var assignment: Assignment? = null
        KoinContextHandler.get().get<AssignmentRepository>().fetchAssignment(id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ assignment = it }, { it.printStackTrace() })
        idleUntil { assignment != null }
        val intent = Intent(ApplicationProvider.getApplicationContext(), AssignmentActivity::class.java)
            .putExtra("assignment", AssignmentWrapper(KoinContextHandler.get().get<ClassroomRepository>().classrooms.first { it.id == CLASSROOM }, assignment))
        return Robolectric.buildActivity(AssignmentActivity::class.java, intent).setup().get()
    }

    /** The editor in EDIT mode, as the assignment [details]' "Modify assignment" opens it (200). */
    private fun editorFromAssignment(details: Activity = assignmentDetails(TRAVEL)): Activity {
        idleUntil { idle(100); findText(details.window.decorView, "Modify assignment") != null }
        clickableAncestor(findText(details.window.decorView, "Modify assignment")!!).performClick()
        return editorFrom(details, 200)
    }

    /** The editor as the student screen's "Assign weak vocabulary practice" opens it for [name] (201). */
    private fun editorFromStudent(name: String): Activity {
        storeTeacherSession()
        val student = Robolectric.buildActivity(StudentActivity::class.java, studentScreenIntent(name)).setup().get()
        val button = { findText(student.window.decorView, "Assign weak vocabulary practice") }
        idleUntil { idle(100); button()?.let { clickableAncestor(it).isClickable } == true }
        clickableAncestor(button()!!).performClick()
        return editorFrom(student, 201)
    }

    /** The stand-in's answer to a GET as the seeded teacher. */
    private fun backend(path: String): JSONObject = call("GET", path, key = teacherKey())

    private fun newestAssignment(): JSONObject = backend("/api/classes/$CLASSROOM/assignments/latest/1").getJSONArray("result").getJSONObject(0)

    private fun studentNames(assignment: JSONObject): List<String> {
        val students = assignment.getJSONArray("students")
        return (0 until students.length()).map { students.getJSONObject(it).getString("fullName") }.sorted()
    }

    private fun labels(assignment: JSONObject): List<String> =
        assignment.getJSONArray("labels").let { labels -> (0 until labels.length()).map { labels.getString(it) }.sorted() }

    /** Waits until every one of [texts] is shown in [editor]. */
    private fun shown(editor: Activity, vararg texts: String) =
        idleUntil { texts.all { findText(editor.window.decorView, it) != null } }

    /** The main button assigns; the editor finishes with 301. */
    private fun assignReturns301(editor: Activity) {
        click(mainButton(editor))
        idleUntil { editor.isFinishing }
        assertEquals(301, shadowOf(editor).resultCode)
    }

    private fun mainButton(editor: Activity): CustomButton = editor.findViewById(R.id.mainButton)

    private fun enabled(editor: Activity): Boolean = mainButton(editor).findViewById<View>(R.id.buttonRoot).isClickable

    private fun click(button: CustomButton) {
        button.findViewById<View>(R.id.buttonRoot).performClick()
    }

    private fun row(editor: Activity, text: String): View = clickableAncestor(findText(editor.window.decorView, text)!!)

    /** The overview's weak-grammar "assign" opens the editor on the weakest topics for every student; assigning generates a grammar task. */
    @Test
    fun generateWeakGrammarPractice() {
        val editor = editorFromOverview("Assign weak grammar practice")
        idleUntil { findText(editor.window.decorView, "Csilla Toth") != null }
        assertTrue("assign is off with every topic and student chosen", enabled(editor))
        assignReturns301(editor)
        val created = newestAssignment()
        assertEquals(6, created.getInt("type"))
        assertTrue(created.getJSONArray("labels").length() > 0)
        assertEquals(listOf("Anna Kovacs", "Bela Nagy", "Csilla Toth"), studentNames(created))
    }

    /** The lesson screen's editor assigns the lesson to the whole class (assign-to-all is on by default) and returns 301. */
    @Test
    fun assignLessonToTheWholeClass() {
        val editor = editorFromLesson()
        idleUntil { findText(editor.window.decorView, "Csilla Toth") != null }
        assignReturns301(editor)
        val created = newestAssignment()
        assertEquals("Travel lesson 1", created.getString("title"))
        assertEquals(listOf("Anna Kovacs", "Bela Nagy", "Csilla Toth"), studentNames(created))
    }

    /** With assign-to-all off the button waits for a chosen student; then only that student gets the lesson. */
    @Test
    fun assignToChosenStudentsNeedsOne() {
        val editor = editorFromLesson()
        idleUntil { findText(editor.window.decorView, "Csilla Toth") != null }
        row(editor, "Assign to all students").performClick()
        idle()
        assertFalse("enabled with no student chosen", enabled(editor))
        row(editor, "Bela Nagy").performClick()
        idle()
        assertTrue("still disabled with a student chosen", enabled(editor))
        assignReturns301(editor)
        assertEquals(listOf("Bela Nagy"), studentNames(newestAssignment()))
    }

    /** The button stays off until something changes; making the task voluntary and saving stores it and returns 302. */
    @Test
    fun saveAnEditedAssignment() {
        val editor = editorFromAssignment()
        idleUntil { findText(editor.window.decorView, "Csilla Toth") != null }
        assertFalse("enabled before any change", enabled(editor))
        row(editor, "Voluntary task").performClick()
        idle()
        click(mainButton(editor))
        idleUntil { backend("/api/assignments/$TRAVEL").getBoolean("isVoluntary") }
        assertTrue(backend("/api/assignments/$TRAVEL").getBoolean("isVoluntary"))
        assertEquals(302, shadowOf(editor).resultCode)
    }

    /** The delete row asks first; "Delete" removes the assignment and returns 300. */
    @Test
    fun deleteAnAssignment() {
        val editor = editorFromAssignment(assignmentDetails(FOOD))
        idleUntil { findText(editor.window.decorView, "Csilla Toth") != null }
        editor.findViewById<View>(R.id.deleteAssignmentButton).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        clickableAncestor(findText(dialog.window!!.decorView, "Delete")!!).performClick()
        idleUntil { editor.isFinishing }
        assertEquals(300, shadowOf(editor).resultCode)
        val open = backend("/api/v2/classes/$CLASSROOM/assignments/open/0?limit=50").getJSONArray("result")
        assertFalse((0 until open.length()).any { open.getJSONObject(it).getString("_id") == FOOD })
    }

    /**
     * The details' "Words" tab lists the seeded Travel assignment's words with the stand-in's stats (Anna, 90 %,
     * holds the Travel words); the refresh link updates the stats and reloads the list; "assign practice" opens the editor (200).
     */
    @Test
    fun resultsByWordsRefreshAndAssignPractice() {
        val details = assignmentDetails(TRAVEL)
        val tabs = details.findViewById<TabLayout>(R.id.tabContainer)
        idleUntil { idle(100); tabs.tabCount == 4 }
        assertEquals("Words", ((tabs.getTabAt(2)!!.customView as? TextView)?.text ?: tabs.getTabAt(2)!!.text).toString())
        tabs.getTabAt(2)!!.select()
        val results = { details.supportFragmentManager.fragments.filterIsInstance<ResultsByFragment>().firstOrNull { it.isResumed && findText(it.view, "ticket (1)") != null }?.view }
        idleUntil { idle(100); results() != null }
        val row = findText(results(), "ticket (1)")!!.parent as ViewGroup
        assertTrue(texts(row).toString(), texts(row).contains("90%"))
        // The teacher looks at another tab and comes back (the Words page is paused meanwhile), then refreshes.
        tabs.getTabAt(3)!!.select()
        idle(100)
        tabs.getTabAt(2)!!.select()
        idle(100)

        val updated = backend("/api/assignments/$TRAVEL").getString("statUpdatedAt")
        val link = results()!!.findViewById<TextView>(R.id.refreshButton)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        // The reload ends with the link saying "Up to date"; the rows are then filled again (the refresh shows loading rows first).
        idleUntil { idle(100); link.text.toString() == "Up to date" && results() != null }
        assertEquals("Up to date", link.text.toString())
        assertNotEquals(updated, backend("/api/assignments/$TRAVEL").getString("statUpdatedAt"))
        assertNotNull("rows not reloaded", results())

        results()!!.findViewById<CustomButton>(R.id.assignPracticeButton).let { click(it) }
        val editor = editorFrom(details, 200)
        idleUntil { findText(editor.window.decorView, "station") != null }
        assertNotNull("the words are not offered", findText(editor.window.decorView, "station"))
    }

    /**
     * The overview's weak-vocabulary "assign" opens the editor on the words the stand-in
     * suggests for the class's weakest words; four words are too few for the whole class (five needed) but do for
     * chosen students; the words left ticked are generated as a vocabulary task.
     */
    @Test
    fun generateSuggestedVocabularyPractice() {
        val editor = editorFromOverview("Assign weak vocabulary practice")
        shown(editor, "luggage", "recipe", "spoon", "office", "Csilla Toth")
        assertFalse("enabled for the whole class with four words", enabled(editor))
        row(editor, "Assign to all students").performClick()
        row(editor, "Bela Nagy").performClick()
        row(editor, "office").performClick()
        idle()
        assertTrue("disabled with a student and three words chosen", enabled(editor))
        assignReturns301(editor)
        val created = newestAssignment()
        assertEquals(1, created.getInt("type"))
        assertEquals(listOf("3", "5", "6"), labels(created))
    }

    /**
     * The student screen's weak-vocabulary "assign" opens the editor on the student's weak words
     * with the student chosen; assigning generates the vocabulary task of those words for that student.
     */
    @Test
    fun generateWeakWordsPractice() {
        val editor = editorFromStudent("Bela Nagy")
        shown(editor, "recipe", "spoon", "Csilla Toth")
        assertTrue("assign is off with the student and the words chosen", enabled(editor))
        assignReturns301(editor)
        val created = newestAssignment()
        assertEquals(listOf("5", "6"), labels(created))
        assertEquals(listOf("Bela Nagy"), studentNames(created))
    }

    /** Weak words: no word or no student chosen keeps the button off; for the whole class one word does, and every student gets it. */
    @Test
    fun weakWordsNeedAWordAndAStudentOrTheWholeClass() {
        val editor = editorFromStudent("Bela Nagy")
        shown(editor, "recipe", "spoon", "Csilla Toth")
        row(editor, "recipe").performClick()
        row(editor, "spoon").performClick()
        idle()
        assertFalse("enabled with no word chosen", enabled(editor))
        row(editor, "spoon").performClick()
        row(editor, "Bela Nagy").performClick()
        idle()
        assertFalse("enabled with no student chosen", enabled(editor))
        row(editor, "Assign to all students").performClick()
        idle()
        assertTrue("disabled for the whole class with a word chosen", enabled(editor))
        assignReturns301(editor)
        val created = newestAssignment()
        assertEquals(listOf("6"), labels(created))
        assertEquals(listOf("Anna Kovacs", "Bela Nagy", "Csilla Toth"), studentNames(created))
    }

    /**
     * An assignment notification opens the details above a dashboard not yet created, so the editor's
     * classroom list is empty; its dropdown collapses once and stops asking for layout.
     */
    @Test
    @Config(shadows = [TaskStackShadow::class])
    fun emptyClassroomListLetsTheLayoutSettle() {
        storeTeacherSession()
        val tap = Intent().putExtra("notificationEntity", PushNotification(assignmentId = TRAVEL, type = "notification_before_assignment_deadline"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        var top: Intent? = null
        idleUntil { idle(600); top = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component?.className == AssignmentActivity::class.java.name } ?: top; top != null }
        val details = Robolectric.buildActivity(AssignmentActivity::class.java, top).setup().get()
        idleUntil { idle(100); findText(details.window.decorView, "Modify assignment") != null }
        // From here frames run only as the clock moves on, so a layout loop fails the test instead of hanging it.
        ShadowChoreographer.setPaused(true)
        val editor = editorFromAssignment(details)
        val classrooms = editor.findViewById<View>(R.id.classroomDropDown).findViewById<View>(R.id.expandableItemContainer)
        idleUntil { idle(100); !classrooms.isLayoutRequested }
        assertEquals(0, ((classrooms as ViewGroup).getChildAt(0) as RecyclerView).adapter!!.itemCount)
        idle(300)
        assertFalse("the empty classroom list asks for layout again after every pass", classrooms.isLayoutRequested)
    }

}
