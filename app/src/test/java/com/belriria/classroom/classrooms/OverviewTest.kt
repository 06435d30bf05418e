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
        val assign = shadowOf(classroom).nextStartedActivityForResult
        assertEquals(ModifyAssignmentParentActivity::class.java.name, assign.intent.component!!.className)
        assertEquals(201, assign.requestCode)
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
        val assignment = shadowOf(classroom).nextStartedActivityForResult
        assertEquals(AssignmentActivity::class.java.name, assignment.intent.component!!.className)
        assertEquals(202, assignment.requestCode)

        val leaderboard = section(pager, "classroomLeaderboard")!!
        leaderboard.findViewById<View>(R.id.findOutMoreButton).findViewById<View>(R.id.buttonRoot).performClick()
        assertEquals(LeaderboardActivity::class.java.name, shadowOf(classroom).nextStartedActivity.component!!.className)
        clickableAncestor(findText(leaderboard, "Anna Kovacs")!!).performClick()
        val student = shadowOf(classroom).nextStartedActivityForResult
        assertEquals(StudentActivity::class.java.name, student.intent.component!!.className)
        assertEquals(204, student.requestCode)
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
        val invite = shadowOf(classroom).nextStartedActivityForResult
        assertEquals(InviteStudentsParentActivity::class.java.name, invite.intent.component!!.className)
        assertEquals(204, invite.requestCode)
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
        assertTrue(before, before.startsWith("Updated"))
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
