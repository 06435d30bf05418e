/*
 * Robolectric tests of the classroom screen reached from the dashboard: the overview tab, the
 * students tab at index 2, pending invitations, an empty classroom, and the lesson screen opened
 * from an upcoming lesson. Each test stores a teacher session and may change server data first,
 * then builds the screens from their recorded intents. Each test waits for text to appear before
 * it clicks or asserts, and checks either the started intent and request code or the snackbar
 * shown.
 */
package com.belriria.classroom.classrooms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belriria.classroom.R
import com.belriria.classroom.support.AppTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Tests share the AppTest helpers, and each test sets up its own session.
 */
@RunWith(RobolectricTestRunner::class)
class ClassroomTest : AppTest() {

    /** A classroom row opens the classroom screen on its overview tab; the students tab lists its three students. */
    @Test
    fun classroomRowOpensTheClassroomWithItsStudents() {
        storeTeacherSession()
        val dashboard = follow()
        tapClassroom(dashboard, "English 9.B")
        // The dashboard only records the intent, so the classroom screen is built from it by hand
        // below.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(ClassroomActivity::class.java.name, intent.component!!.className)

        val classroom = Robolectric.buildActivity(ClassroomActivity::class.java, intent).setup().get()
        // Gives the new screen time to load before the test checks that the pager starts on item
        // 0.
        idle(1000)
        assertEquals(0, classroom.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        // Tab index 2 is the one that lists students, as the name checks that follow rely on.
        classroom.findViewById<TabLayout>(R.id.tabContainer).getTabAt(2)!!.select()
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        val names = listOf("Anna Kovacs", "Bela Nagy", "Csilla Toth")
        idleUntil { names.all { findText(pager, it) != null } }
        for (name in names) assertNotNull("$name is not listed", findText(pager, name))
    }

    /** A pending invitation is listed by name and email with the pending icon; tapping it tells it has not been accepted. */
    @Test
    fun pendingInvitationIsListedAndExplained() {
        storeTeacherSession()
        // The invitation is posted to the server under the teacher's key before the screen opens,
        // so the screen's first load already includes it.
        send("POST", "/api/classes/00000000000000000000013c/invite", """{"invitations":[{"email":"dora@example.com","name":"Dora Kiss"}]}""", teacherKey())
        val classroom = openClassroom("English 9.B")
        classroom.findViewById<TabLayout>(R.id.tabContainer).getTabAt(2)!!.select()
        val students = classroom.findViewById<ViewPager2>(R.id.viewpager).findViewById<RecyclerView>(R.id.studentList)
        // A count of 8 items is what this test expects once the invitation is in the list.
        idleUntil { students.adapter?.itemCount == 8 }
        // RecyclerView only lays out rows near the visible range, so scrolling brings the
        // invitation's row into the view tree where findText can reach it.
        students.scrollToPosition(3)
        idleUntil { findText(students, "Dora Kiss") != null }
        var row: View = findText(students, "Dora Kiss")!!
        // Climbs from the name to the row's rootContainer, so the email and the icon are looked up
        // within that one row.
        while (row.id != R.id.rootContainer) row = row.parent as View
        assertNotNull("the email is not shown", findText(row, "dora@example.com"))
        assertTrue("no pending icon", row.findViewById<View>(R.id.pendingIcon).isShown)
        row.performClick()
        idle()
        // A pending row must start no screen. It shows the "just invited" snackbar instead.
        assertNull("a pending invitation opened a screen", shadowOf(classroom).nextStartedActivity)
        assertNotNull(findText(classroom.findViewById(R.id.bottomSnackBar), classroom.getString(R.string.user_just_invited)))
    }

    /** A classroom without students offers inviting them by email in its students tab (request 204). */
    @Test
    fun emptyStudentsTabInvitesByEmail() {
        storeTeacherSession()
        // The new classroom is created through the API and has no students, which makes its
        // students tab empty.
        call("POST", "/api/classes", """{"name":"Spanish 6.D","learnedLanguage":"es"}""", teacherKey())
        val classroom = openClassroom("Spanish 6.D")
        classroom.findViewById<TabLayout>(R.id.tabContainer).getTabAt(2)!!.select()
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil { findText(pager, "Invite students by email")?.isShown == true }
        clickableAncestor(findText(pager, "Invite students by email")!!).performClick()
        // The invite action must start InviteStudentsParentActivity for request 204.
        startedForResult(classroom, InviteStudentsParentActivity::class.java, 204)
    }

    /** The overview's upcoming lesson opens the lesson screen listing its lessons; "assign full lesson" opens the assignment editor. */
    @Test
    fun upcomingLessonOpensItsLessonsForAssigning() {
        storeTeacherSession()
        val classroom = openClassroom("English 9.B")
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        // The lambda returns null while the section is not yet present, so idleUntil can keep
        // polling without throwing.
        val upcoming = { section(pager, "upcomingLessonsSection")?.let { findText(it, "Travel lesson 1") } }
        idleUntil { upcoming() != null }
        var card: View = upcoming()!!
        // Climbs to the row whose parent is the RecyclerView, because the row takes the click and
        // not the text.
        while (card.parent !is RecyclerView) card = card.parent as View
        card.performClick()
        val intent = shadowOf(classroom).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, intent.component!!.className)

        val lessons = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        val fragment = lessons.findViewById<View>(R.id.lessonsFragment)
        idleUntil { findText(fragment, "Travel lesson 1") != null && findText(fragment, "Assign full lesson") != null }
        assertNotNull("the lesson is not listed", findText(fragment, "Travel lesson 1"))
        // "Assign full lesson" must start the assignment editor for request 201.
        clickableAncestor(findText(fragment, "Assign full lesson")!!).performClick()
        startedForResult(lessons, ModifyAssignmentParentActivity::class.java, 201)
    }
}
