package com.belriria.classroom.assignments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.classrooms.assignmentDetails
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssignmentDetailsTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * J2: the teacher's details of a seeded assignment, opened as SplashActivity.openAssignment opens it: the lesson's
     * info, the completion rate from the backend, the see-all link and the modify / reassign / new actions.
     */
    @Test
    fun assignmentDetailsShowTheLessonCompletionAndActions() {
        storeTeacherSession()
        val activity = assignmentDetails()
        val root = activity.window.decorView
        idleUntil { idle(100); texts(root).contains("2 of 3 students completed") }
        val shown = texts(root)
        for (text in listOf("Travel lesson 1", "Present simple", "2 of 3 students completed", "See all results",
                "Modify assignment", "Reassign task", "New assignment")) {
            assertTrue("'$text' not shown: $shown", shown.contains(text))
        }
        assertTrue("no update time: $shown", shown.any { it.matches(Regex("Updated .+\\. Refresh")) })
    }
}
