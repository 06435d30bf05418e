package com.belriria.classroom.auth

import com.belriria.classroom.classrooms.studentScreenIntent
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.StudentActivity
import com.belriria.classroom.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The student profile: the first page of the student screen, opened from the classroom's students tab. */
@RunWith(RobolectricTestRunner::class)
class StudentProfileTest : AppTest() {

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Dashboard -> classroom row -> students tab -> the student's row: the student screen. */
    private fun openStudent(name: String): Activity {
        storeTeacherSession()
        return Robolectric.buildActivity(StudentActivity::class.java, studentScreenIntent(name)).setup().get()
    }

    /**
     * The student's profile shows the vocabulary (2 strong and 1 weak word of the seed), the time spent per day
     * (5 minutes on each of two days) and the student's interests, with their title.
     */
    @Test
    fun studentProfileShowsVocabularyTimeSpentAndInterests() {
        val student = openStudent("Anna Kovacs")
        val interests = { student.findViewById<RecyclerView>(R.id.interestList) }
        idleUntil { (interests()?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("3", "Strong words", "2", "Weak words", "1"), texts(student.findViewById(R.id.vocabularyStats)))
        val chart = student.findViewById<View>(R.id.timeSpentChartView)
        assertEquals(listOf("Nov 12", "Nov 14"), listOf(R.id.xAxisFirstLabel, R.id.xAxisSecondLabel).map { chart.findViewById<TextView>(it).text.toString() })
        assertEquals("5 min", chart.findViewById<TextView>(R.id.yAxisFirstLabel).text.toString())
        assertEquals(listOf("Anna Kovacs's topics of interest", "Music", "Sports", "Travel"), texts(student.findViewById(R.id.topicOfInterestContainer)))
    }
}
