/*
 * Starts the exercises host for the seeded classroom with a teacher session stored and polls the
 * view tree until a lesson title appears. It then checks the tree's texts for the classroom name,
 * both tab labels and a library lesson.
 */
package com.belriria.classroom.assignments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belriria.classroom.exercises.ExercisesParentActivity
import com.belriria.classroom.model.wrapper.ExercisesWrapper
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.classrooms.seededClassroom
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExercisesTest : AppTest() {

    /**
     * Walks the tree depth-first, keeping child order, and collects each TextView's text. Views
     * that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** J5: the exercises host, opened with the classroom as ExercisesButtonClickListener sets it, shows both tabs and the library's lessons. */
    @Test
    fun exercisesHostShowsBothTabsAndTheLibrary() {
        storeTeacherSession()
        val classroom = seededClassroom()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExercisesParentActivity::class.java)
            .putExtra("exercisesWrapper", ExercisesWrapper(classroom, null))
        val activity = Robolectric.buildActivity(ExercisesParentActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Regex.matches needs the whole text to fit: "Travel lesson 1" passes, while "Travel
        // lesson 12" and "Saved lessons" fail.
        val seededLesson = Regex("\\w+ lesson \\d")
        idleUntil { idle(100); texts(root).any { seededLesson.matches(it) } }
        val shown = texts(root)
        // containsAll compares whole TextView texts, not substrings.
        assertTrue("toolbar or tabs not shown: $shown", shown.containsAll(listOf("English 9.B", "Search library", "Saved lessons")))
        assertTrue("no library lesson: $shown", shown.any { seededLesson.matches(it) })
    }
}
