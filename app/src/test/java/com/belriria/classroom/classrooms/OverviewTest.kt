package com.belriria.classroom.classrooms

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.data.repository.ClassroomRepository
import app.network.api.ClassroomApi
import com.belriria.classroom.R
import com.belriria.classroom.exercises.ExercisesParentActivity
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.Lesson
import com.belriria.network.entities.request.CreateClassroomRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.classroom.model.wrapper.InviteStudentWrapper
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The classroom screen's overview tab. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest : AppTest() {

    private val sections = mapOf(
        "latestAssignmentSection" to "Work lesson 3",
        "nextUpLessonSection" to "Travel lesson 1",
        "tasksForStudentsSection" to "Travel lesson 1",
        "practiceWordsAndGrammarsSection" to "Food lesson 2",
        "upcomingLessonsSection" to "Travel lesson 1",
        "classroomLeaderboard" to "Anna Kovacs",
        "skillStatsSection" to "STRONGEST GRAMMAR",
    )

    /**
     * The overview fills its seven sections from the server; a lesson card assigns (the editor, request 201), starts
     * its sample task (the language selector) and marks a favourite (saved at the server); the latest assignment, the leaderboard's "find out more" and its
     * student open their screens.
     */
    @Test
    fun overviewShowsItsSectionsAndOpensTheirScreens() {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil { sections.all { (tag, text) -> section(pager, tag)?.let { text == null || findText(it, text) != null } == true } }
        for ((tag, text) in sections) {
            val section = section(pager, tag)
            assertTrue("$tag is not shown", section?.isShown == true)
            if (text != null) assertNotNull("$tag lacks $text", findText(section, text))
        }

        val card = card(findText(section(pager, "nextUpLessonSection"), "Travel lesson 1")!!, R.id.assignButton)
        card.findViewById<View>(R.id.assignButton).findViewById<View>(R.id.buttonRoot).performClick()
        startedForResult(classroom, ModifyAssignmentParentActivity::class.java, 201)
        card.findViewById<View>(R.id.startSampleTaskButton).performClick()
        val sample = shadowOf(classroom).nextStartedActivityForResult.intent
        assertEquals(LanguageSelectorActivity::class.java.name, sample.component!!.className)
        assertEquals("Travel lesson 1", sample.getParcelableExtra<Lesson>("lesson")!!.title)
        assertEquals(false, sample.getBooleanExtra("isDktUser", true))
        card.findViewById<View>(R.id.favoriteIconClickTrap).performClick()
        val lessonId = "00000000000000000000011e"
        idleUntil { favourites().contains(lessonId) }
        assertTrue("the favourite is not saved", favourites().contains(lessonId))

        card(findText(section(pager, "latestAssignmentSection"), "Work lesson 3")!!, R.id.assignmentDetailsButton)
            .findViewById<View>(R.id.assignmentDetailsButton).findViewById<View>(R.id.buttonRoot).performClick()
        startedForResult(classroom, AssignmentActivity::class.java, 202)

        val leaderboard = section(pager, "classroomLeaderboard")!!
        leaderboard.findViewById<View>(R.id.findOutMoreButton).findViewById<View>(R.id.buttonRoot).performClick()
        assertEquals(LeaderboardActivity::class.java.name, shadowOf(classroom).nextStartedActivity.component!!.className)
        clickableAncestor(findText(leaderboard, "Anna Kovacs")!!).performClick()
        startedForResult(classroom, StudentActivity::class.java, 204)
    }

    /** A classroom without students or assignments shows the empty state: invite (request 204) and new assignment. */
    @Test
    fun emptyClassroomOffersInviteAndNewAssignment() {
        storeTeacherSession()
        val repository = KoinContextHandler.get().get<ClassroomRepository>()
        ApiClient.getClient(repository.getClientWithToken()).create(ClassroomApi::class.java)
            .createClassroom(CreateClassroomRequest("French 7.C", "fr")).blockingGet()
        val classroom = openClassroom("French 7.C")
        val empty = classroom.findViewById<View>(R.id.emptyState)
        idleUntil { empty.isShown }
        assertTrue("the empty state is not shown", empty.isShown)
        empty.findViewById<View>(R.id.inviteStudentButton).findViewById<View>(R.id.buttonRoot).performClick()
        startedForResult(classroom, InviteStudentsParentActivity::class.java, 204)
        empty.findViewById<View>(R.id.newAssignment).findViewById<View>(R.id.buttonRoot).performClick()
        assertEquals(ExercisesParentActivity::class.java.name, shadowOf(classroom).nextStartedActivity.component!!.className)
    }

    /**
     * The assignments' "Refresh" link updates their statistics at the server and shows the new update time;
     * swipe-to-refresh also updates the students' statistics, and the skills section then shows them up to date.
     */
    @Test
    fun refreshUpdatesTheStatistics() {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val assignments = { section(pager, "latestAssignmentSection")!!.findViewById<TextView>(R.id.refreshButton) }
        val skills = { section(pager, "skillStatsSection")!!.findViewById<TextView>(R.id.refreshButton) }
        idleUntil { section(pager, "latestAssignmentSection")?.let { findText(it, "Work lesson 3") } != null && section(pager, "skillStatsSection") != null }
        val before = assignments().text.toString()
        assertTrue(before, before.matches(Regex("Updated .+\\. Refresh")))
        assertFalse("nothing is pending, yet the skills offer a refresh", skills().isShown)

        val link = (assignments().text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single()
        link.onClick(assignments())
        idleUntil { assignments().text.toString() != before }
        assertNotEquals("the refresh left the update time", before, assignments().text.toString())

        val swipe = classroom.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { skills().isShown }
        assertTrue("the skills section is not shown up to date", skills().isShown && skills().text.toString() == "Up to date")
    }

    /**
     * The skills section: its four info buttons open their dialogs with their texts; "assign weak grammar/vocabulary
     * practice" opens the editor (request 201) in its generating mode with the weakest skills the card lists.
     */
    @Test
    fun skillsSectionInfoDialogsAndWeakPractice() {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val cards = { section(pager, "skillStatsSection")?.findViewById<ViewGroup>(R.id.skillStatsRootContainer) }
        idleUntil { cards()?.childCount == 4 }
        val infos = listOf(
            R.string.strongest_grammar_skills_info_title to R.string.overview_strongest_grammar_skills_info,
            R.string.weakest_grammar_skills_info_title to R.string.overview_weakest_grammar_skills_info,
            R.string.strongest_vocabulary_skills_info_title to R.string.overview_strongest_vocabulary_skills_info,
            R.string.weakest_vocabulary_skills_info_title to R.string.overview_weakest_vocabulary_skills_info,
        )
        for ((card, texts) in infos.withIndex()) {
            cards()!!.getChildAt(card).findViewById<View>(R.id.infoButton).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            for (text in texts.toList()) assertNotNull("card $card lacks " + classroom.getString(text), findText(dialog.window!!.decorView, classroom.getString(text)))
            dialog.window!!.decorView.findViewById<View>(R.id.positiveButton).performClick()
            assertFalse("the dialog stays open", dialog.isShowing)
        }

        val modes = mapOf(1 to ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING,
            3 to ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS_WITH_SUGGEST_VOCABULARY)
        for ((card, mode) in modes) {
            val view = cards()!!.getChildAt(card)
            val ratings = view.findViewById<ViewGroup>(R.id.ratingList)
            val listed = (0 until ratings.childCount).map { ratings.getChildAt(it).findViewById<TextView>(R.id.typeValue).text.toString() }
            assertTrue("card $card lists no weak skill", listed.isNotEmpty())
            view.findViewById<View>(R.id.assignPracticeButton).findViewById<View>(R.id.buttonRoot).performClick()
            val assign = startedForResult(classroom, ModifyAssignmentParentActivity::class.java, 201)
            val wrapper = assign.intent.getParcelableExtra<ModifyAssignmentWrapper>("modifyAssignmentWrapper")!!
            assertEquals(mode, wrapper.modifyAssignmentScreenType)
            assertEquals(listed, wrapper.topics)
            assertEquals("English 9.B", wrapper.currentClassroom?.name)
        }
    }

    /**
     * A teacher with fewer than 3 invited students: a pro lesson's sample task, on the lesson screen of its upcoming
     * lesson, shows the invite dialog; "maybe later" closes it, "invite learners" opens the invite screen for the
     * classroom (request 204).
     */
    @Test
    fun proLessonSampleTaskOffersInvitingLearners() {
        val id = teacherWithOneInvited("pro@example.com", "Italian 5.E")
        val lessons = lessonScreen(openClassroom("Italian 5.E"), "Work lesson 9")
        val fragment = lessons.findViewById<View>(R.id.lessonsFragment)
        offersInvitingLearners(lessons, id) { card(findText(fragment, "Work lesson 9")!!, R.id.startSampleTaskButton).findViewById(R.id.startSampleTaskButton) }
    }

    /**
     * The same teacher on the overview's own cards: the practice section's pro lesson's sample task shows the invite
     * dialog; "maybe later" closes it, "invite learners" opens the invite screen for this classroom (request 204).
     */
    @Test
    fun overviewProLessonSampleTaskOffersInvitingLearners() {
        val id = teacherWithOneInvited("pro2@example.com", "Latin 6.F")
        val classroom = openClassroom("Latin 6.F")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val lesson = { section(pager, "practiceWordsAndGrammarsSection")?.let { findText(it, "Food lesson 5") } }
        idleUntil { lesson() != null }
        offersInvitingLearners(classroom, id) { card(lesson()!!, R.id.startSampleTaskButton).findViewById(R.id.startSampleTaskButton) }
    }

    /** A new teacher, signed in, with one classroom [name] and one invited student (below the pro rule's 3); the classroom's id. */
    private fun teacherWithOneInvited(email: String, name: String): String {
        val teacher = call("POST", "/api/users", """{"fullName":"Pro Teacher","email":"$email","password":"secret123","provider":"email"}""")
        storeSession(teacher)
        val id = call("POST", "/api/classes", """{"name":"$name","learnedLanguage":"en"}""", apiKey(teacher)).getString("_id")
        send("POST", "/api/classes/$id/invite", """{"invitations":[{"name":"Dora Kiss","email":"dora@example.com"}]}""", apiKey(teacher))
        return id
    }

    /** [sample]'s tap on [host] shows the invite dialog: "maybe later" closes it, "invite learners" opens the invite screen for [classroomId] (204). */
    private fun offersInvitingLearners(host: android.app.Activity, classroomId: String, sample: () -> View) {
        sample().performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the invite dialog is not shown", dialog.isShowing)
        assertNull("the sample task started", shadowOf(host).nextStartedActivity)
        val decor = dialog.window!!.decorView
        assertNotNull(findText(decor, host.getString(R.string.invite_learners)))
        decor.findViewById<View>(R.id.maybeLaterButton).performClick()
        assertFalse("maybe later leaves the dialog open", dialog.isShowing)

        sample().performClick()
        assertTrue(dialog.isShowing)
        decor.findViewById<View>(R.id.inviteLearnersButton).findViewById<View>(R.id.buttonRoot).performClick()
        assertFalse(dialog.isShowing)
        val invite = startedForResult(host, InviteStudentsParentActivity::class.java, 204)
        assertEquals(classroomId, invite.intent.getParcelableExtra<InviteStudentWrapper>("inviteStudents")!!.classroomId)
    }

    /** With 3 invited students the same pro lesson's sample task starts (the language selector), no dialog. */
    @Test
    fun proLessonSampleTaskStartsFromThreeInvitedStudents() {
        storeTeacherSession()
        val lessons = lessonScreen(openClassroom("English 9.B"), "Work lesson 9")
        val fragment = lessons.findViewById<View>(R.id.lessonsFragment)
        card(findText(fragment, "Work lesson 9")!!, R.id.startSampleTaskButton).findViewById<View>(R.id.startSampleTaskButton).performClick()
        idle()
        val started = shadowOf(lessons).nextStartedActivity
        assertEquals(LanguageSelectorActivity::class.java.name, started?.component?.className)
    }

    /** The overview's upcoming lesson of [title] (its list scrolled to it) -> the lesson screen, its lesson listed. */
    private fun lessonScreen(classroom: android.app.Activity, title: String): android.app.Activity {
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val list = { section(pager, "upcomingLessonsSection")?.let { recycler(it) } }
        idleUntil { (list()?.adapter?.itemCount ?: 0) > 1 && findText(list(), "Travel lesson 1") != null }
        list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
        idleUntil { findText(list(), title) != null }
        var row: View = findText(list(), title)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val intent = shadowOf(classroom).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, intent.component!!.className)
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        idleUntil { findText(lessons.findViewById(R.id.lessonsFragment), title) != null }
        return lessons
    }

    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { recycler(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** The teacher's favourite lessons at the server. */
    /** The teacher's favourites at the backend, every page (4 a page, counted from 0). */
    private fun favourites(): String =
        (0..4).joinToString { call("GET", "/api/favouriteLessons/$it", key = teacherKey()).toString() }

    /** The card holding [view]: its nearest ancestor with a view of [id]. */
    private fun card(view: View, id: Int): View {
        var card = view
        while (card.findViewById<View>(id) == null) card = card.parent as View
        return card
    }
}
