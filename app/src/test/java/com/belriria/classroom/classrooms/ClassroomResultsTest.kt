/*
 * Robolectric tests that start the classroom screen's child screens from its overview, catch the
 * intent each one is started with, and then feed results back through shadowOf(...).receiveResult.
 * Each test stores a teacher session, opens "English 9.B" and waits until the overview sections
 * have bound their rows, because clicks made before that would find no text. One test checks the
 * snackbar shown for each result code. The other test checks the lesson screen's assign and
 * favourite actions and how the lesson screen passes a result back. The private card helper climbs
 * from a text view up to its row.
 */
package com.belriria.classroom.classrooms

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.classroom.R
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper
import com.belriria.classroom.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The classroom screen's answers to what its child screens return, and the lesson screen's list. */
@RunWith(RobolectricTestRunner::class)
class ClassroomResultsTest : AppTest() {

    /**
     * Each result the classroom screen handles shows its snackbar: task assigned (301 for the lesson screen, 201),
     * assignment deleted (300 for the assignment screen, 202), student moved (303 with its message) and students
     * invited (304), both for request 204.
     */
    @Test
    fun childScreenResultsShowTheirSnackbars() {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val snackBar = classroom.findViewById<View>(R.id.bottomSnackBar)
        // Waits until all three sections are shown and until both named rows have been bound, so
        // that the later findText(...)!! calls find their views.
        idleUntil { listOf("upcomingLessonsSection", "latestAssignmentSection", "classroomLeaderboard").all { section(pager, it)?.isShown == true } &&
            findText(section(pager, "classroomLeaderboard"), "Anna Kovacs") != null && findText(section(pager, "latestAssignmentSection"), "Work lesson 3") != null }

        card(findText(section(pager, "upcomingLessonsSection"), "Travel lesson 1")!!).performClick()
        // The started intent is read right after each click, so each captured request belongs to
        // the click just before it.
        val lessons = shadowOf(classroom).nextStartedActivityForResult
        // The click goes to the details button's inner buttonRoot, which is the view that takes
        // clicks.
        card(findText(section(pager, "latestAssignmentSection"), "Work lesson 3")!!).findViewById<View>(R.id.assignmentDetailsButton)
            .findViewById<View>(R.id.buttonRoot).performClick()
        val assignment = shadowOf(classroom).nextStartedActivityForResult
        clickableAncestor(findText(section(pager, "classroomLeaderboard"), "Anna Kovacs")!!).performClick()
        val student = shadowOf(classroom).nextStartedActivityForResult
        // The request codes are compared in click order: lessons 201, assignment 202, student 204.
        assertEquals(listOf(201, 202, 204), listOf(lessons, assignment, student).map { it.requestCode })

        // Local helper that delivers one result to the classroom screen, lets it idle, and then
        // requires the message inside a visible bottom snackbar; the message is named in the
        // failure text.
        fun shows(request: Intent, code: Int, data: Intent?, message: String) {
            shadowOf(classroom).receiveResult(request, code, data)
            idle()
            assertNotNull("no \"$message\" for $code", findText(snackBar, message))
            assertTrue(snackBar.isShown)
        }
        shows(lessons.intent, 301, null, classroom.getString(R.string.task_have_been_assigned))
        shows(assignment.intent, 300, null, classroom.getString(R.string.assignment_deleted))
        // Result 303 carries its text in the "moveMessage" extra, and the snackbar must show that
        // text as it is. The other results are checked against string resources.
        shows(student.intent, 303, Intent().putExtra("moveMessage", "Anna Kovacs moved"), "Anna Kovacs moved")
        // The same student request is used again, because 304 also answers request 204.
        shows(student.intent, 304, null, classroom.getString(R.string.invite_students_success))
    }

    /**
     * On the lesson screen a lesson card's assign opens the editor for that one lesson (NEW_BASIC, 201), and
     * the editor's 301 is passed back to the classroom screen; its heart saves the lesson as a favourite.
     */
    @Test
    fun lessonCardAssignsOneLessonAndMarksAFavourite() {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil { findText(section(pager, "upcomingLessonsSection"), "Travel lesson 1") != null }
        card(findText(section(pager, "upcomingLessonsSection"), "Travel lesson 1")!!).performClick()
        // The lesson screen is built from the intent the classroom screen started, because
        // Robolectric only records started activities.
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(classroom).nextStartedActivity).setup().get()
        val fragment = lessons.findViewById<View>(R.id.lessonsFragment)
        idleUntil { findText(fragment, "Travel lesson 1") != null }
        // The row is found again on every use, so each call climbs from the current "Travel lesson
        // 1" text to the nearest ancestor that holds an assignButton.
        val card = { card(findText(fragment, "Travel lesson 1")!!, R.id.assignButton) }

        card().findViewById<View>(R.id.assignButton).findViewById<View>(R.id.buttonRoot).performClick()
        val assign = shadowOf(lessons).nextStartedActivityForResult
        assertEquals(ModifyAssignmentParentActivity::class.java.name, assign.intent.component!!.className)
        assertEquals(201, assign.requestCode)
        val wrapper = assign.intent.getParcelableExtra<ModifyAssignmentWrapper>("modifyAssignmentWrapper")!!
        assertEquals(ModifyAssignmentMode.NEW_BASIC, wrapper.modifyAssignmentScreenType)
        assertEquals(listOf("Travel lesson 1"), wrapper.lessons!!.map { it.title })
        // single() fails unless exactly one lesson was passed. Its id is what the favourites check
        // looks for.
        val lessonId = wrapper.lessons!!.single().id!!

        card().findViewById<View>(R.id.favoriteIconClickTrap).performClick()
        // Joins the responses from the five paths with suffixes 0 to 4 into one string, and the
        // lesson id is searched for in that string.
        val favourites = { (0..4).joinToString { send("GET", "/api/favouriteLessons/$it", key = teacherKey()) } }
        idleUntil { favourites().contains(lessonId) }
        assertTrue("the favourite is not saved", favourites().contains(lessonId))

        // Feeding the editor's 301 to the lesson screen must make it finish with the same code, so
        // the classroom screen receives 301.
        shadowOf(lessons).receiveResult(assign.intent, 301, null)
        assertTrue(lessons.isFinishing)
        assertEquals(301, shadowOf(lessons).resultCode)
    }

    /** The card (the list's row) holding [view], or its nearest ancestor holding a view of [id]. */
    private fun card(view: View, id: Int? = null): View {
        var card = view
        // With no id, the loop climbs until the parent is the RecyclerView, which makes the card
        // the list row. With an id, it stops at the first ancestor whose subtree, itself included,
        // holds that id. If nothing matches, the cast to View throws at the top of the hierarchy.
        while (if (id == null) card.parent !is RecyclerView else card.findViewById<View>(id) == null) card = card.parent as View
        return card
    }
}
