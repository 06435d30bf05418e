package com.belriria.classroom.assignments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.AllResultParentActivity
import com.belriria.classroom.classrooms.AssignmentStudentActivity
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.classrooms.assignmentDetails
import com.belriria.classroom.view.custom.user.StudentResultView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultsTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The seeded teacher signed in, the details of the seeded assignment 150 (Anna 90 %, Bela 60 %) with its results shown. */
    private fun details(): Activity {
        storeTeacherSession()
        val activity = assignmentDetails()
        idleUntil { idle(100); texts(activity.window.decorView).contains("Anna Kovacs") }
        return activity
    }

    /** Launches the screen [from] opened last, checking it is a [type]. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * J3: "see all results" on the details opens every student's result, best first, under the "All results" title;
     * a row opens that student's details.
     */
    @Test
    fun allResultsListTheStudentsBestFirstAndOpenOne() {
        val details = details()
        details.findViewById<View>(ViewIds.allResultsButton).findViewById<View>(R.id.buttonRoot).performClick()
        val all = opened(details, AllResultParentActivity::class.java)
        val list = all.findViewById<RecyclerView>(R.id.studentResultList)
        idleUntil { idle(100); (list.adapter?.itemCount ?: 0) > 0 }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("Anna Kovacs", "Bela Nagy"), names)
        assertTrue(texts(all.window.decorView).contains("All results"))

        list.getChildAt(1).findViewById<View>(R.id.studentResultClickTrap).performClick()
        val student = opened(all, AssignmentStudentActivity::class.java)
        assertEquals("Bela Nagy", student.student?.fullName)
    }

    /** J4: the best result on the details opens that student's details: the lesson, the student's result and the actions. */
    @Test
    fun bestResultOpensTheStudentsAssignmentDetails() {
        val details = details()
        details.findViewById<StudentResultView>(ViewIds.firstStudentResult).findViewById<View>(R.id.studentResultClickTrap).performClick()
        val student = opened(details, AssignmentStudentActivity::class.java)
        val root = student.window.decorView
        idleUntil { idle(100); texts(root).contains("Anna Kovacs") && texts(root).contains("Modify assignment") }
        val shown = texts(root)
        for (text in listOf("Travel lesson 1", "Anna Kovacs", "Modify assignment", "Reassign task")) {
            assertTrue("'$text' not shown: $shown", shown.contains(text))
        }
        assertTrue("no update time: $shown", shown.any { it.matches(Regex("Updated .+\\. Refresh")) })
    }
}
