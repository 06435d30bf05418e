package com.belriria.classroom.assignments

import com.belriria.classroom.classrooms.call
import com.belriria.classroom.classrooms.send
import com.belriria.classroom.classrooms.teacherKey
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.assignment.list2.AssignmentsFragment
import app.resources.ids.ViewIds
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.classrooms.seededClassroom
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.belriria.classroom.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** English 9.B, the seeded classroom. */
private const val SEEDED_CLASSROOM = "00000000000000000000013c"

@RunWith(RobolectricTestRunner::class)
class AssignmentListTest : AppTest() {

    /** The classroom as SplashActivity.openClassroom fetches it, the extra as CreateClassroomFinishClickListener sets it. */
    private fun classroomIntent(id: String = SEEDED_CLASSROOM): Intent {
        val classroom = seededClassroom(id)
        return Intent(ApplicationProvider.getApplicationContext(), ClassroomActivity::class.java)
            .putExtra("classroom", classroom)
    }

    /** Every text shown in [view]'s tree. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The lesson ids the stand-in holds as the teacher's favourites, asked over HTTP as the app would. */
    private fun favouriteLessonIds(): List<String> {
        val rows = call("GET", "/api/favouriteLessons/0", key = teacherKey()).getJSONArray("result")
        return (0 until rows.length()).map { rows.getJSONObject(it).getString("_id") }
    }

    /** The classroom's assignments tab, opened as the classroom screen opens: its list once the first rows arrived. */
    private fun assignmentList(classroomId: String = SEEDED_CLASSROOM): RecyclerView {
        val activity = Robolectric.buildActivity(ClassroomActivity::class.java, classroomIntent(classroomId)).setup().get()
        idle(600)
        activity.findViewById<TabLayout>(ViewIds.tabContainer).getTabAt(1)!!.select()
        idle()
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AssignmentsFragment>().firstOrNull()
        assertNotNull("the classroom shows no assignments tab", fragment)
        val list = fragment!!.requireView().findViewById<RecyclerView>(ViewIds.assignmentList)
        idleUntil { list.adapter?.let { a -> (0 until a.itemCount).any { a.getItemViewType(it) == 2 } } == true }
        return list
    }

    private fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

    /**
     * J1: the classroom's assignments tab shows the open and the closed section with their totals and the seeded
     * assignments; the heart of a row makes its lesson a favourite at the backend. With more than a page (6) in each
     * section, each section's "load more" brings the rest, also after a visit to another tab: every assignment shows
     * once. A classroom's just-created assignment shows as updated "just now".
     */
    @Test
    fun classroomAssignmentTabListsOpenAndClosedSectionsAndFavouritesALesson() {
        storeTeacherSession()
        val list = assignmentList()
        val shown = texts(list)
        assertTrue("no open section: $shown", shown.contains("Open assignments (2)"))
        assertTrue("seeded open assignment not listed: $shown", shown.contains("Food lesson 2"))
        assertTrue("the header shows no update time: $shown", shown.any { it.matches(Regex("Updated .+\\. Refresh")) })
        // open header, the two open rows, closed header, the closed row (the adapter's view types)
        assertEquals(listOf(0, 2, 2, 1, 2), types(list))

        list.scrollToPosition(0)
        idle(100)
        val heart = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.favoriteIconClickTrap) }
            .firstOrNull { it != null && it.visibility == View.VISIBLE }
        assertNotNull("no row offers the heart", heart)
        heart!!.performClick()
        idleUntil { favouriteLessonIds().isNotEmpty() }
        assertEquals(1, favouriteLessonIds().size)

        // 5 more open and 6 more closed assignments (seeded lessons 4 to 9): 7 in each section
        val lessons = (4..9).map { "\"%024x\"".format(0x11d + it) }
        fun assign(ids: List<String>, deadline: String, classroom: String = SEEDED_CLASSROOM) = send("POST", "/api/assignments",
            key = teacherKey(), body = """{"lessonIds":$ids,"classIds":["$classroom"],"isVoluntary":false,"deadline":"$deadline"}""")
        assign(lessons.take(5), "2099-01-01T20:00:00.000Z")
        assign(lessons, "2020-01-01T20:00:00.000Z")
        val more = assignmentList()
        // the teacher looks at the overview and comes back (the assignments page is paused meanwhile)
        val tabs = more.rootView.findViewById<TabLayout>(ViewIds.tabContainer)
        val page = FragmentManager.findFragment<AssignmentsFragment>(more)
        tabs.getTabAt(0)!!.select()
        idleUntil { idle(100); !page.isResumed }
        tabs.getTabAt(1)!!.select()
        idleUntil { idle(100); page.isResumed }
        for (footer in listOf(6, 5)) { // the open section's footer, then the closed one's
            more.scrollToPosition(types(more).indexOf(footer))
            idle(100)
            val row = (0 until more.childCount).map { more.getChildAt(it) }.first { more.getChildViewHolder(it).itemViewType == footer }
            val text = row.findViewById<TextView>(R.id.footerText)
            assertTrue("the load-more footer shows no text", text.isShown && text.text.toString() == "Load more")
            row.performClick()
            idleUntil { idle(100); footer !in types(more) }
        }
        assertEquals(listOf(0) + List(7) { 2 } + 1 + List(7) { 2 }, types(more))

        // a new classroom's only assignment, just created: its header says so
        val fresh = call("POST", "/api/classes", key = teacherKey(), body = """{"name":"Fresh class","learnedLanguage":"en"}""")
        assign(lessons.take(1), "2099-01-01T20:00:00.000Z", fresh.getString("_id"))
        val header = texts(assignmentList(fresh.getString("_id")))
        assertTrue("the header shows no fresh update time: $header", header.contains("Updated just now. Refresh"))
    }
}
