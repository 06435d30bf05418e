package com.belriria.classroom.editor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.classrooms.StudentActivity
import com.belriria.classroom.classrooms.VocabularyActivity
import com.belriria.classroom.classrooms.clickableAncestor
import com.belriria.classroom.classrooms.findText
import com.belriria.classroom.support.AppTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudentVocabularyTest : AppTest() {

    /** Job 7: the student profile's strong-words count opens the vocabulary screen listing the student's strong words; the weak tab lists the weak ones. */
    @Test
    fun studentVocabularyListsStrongAndWeakWords() {
        storeTeacherSession()
        val dashboard = follow()
        val list = dashboard.findViewById<RecyclerView>(R.id.classroomList)
        idleUntil { findText(list, "English 9.B") != null }
        clickableAncestor(findText(list, "English 9.B")!!).performClick()
        val classroom = Robolectric.buildActivity(ClassroomActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        classroom.findViewById<TabLayout>(R.id.tabContainer).getTabAt(2)!!.select()
        val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil { findText(pager, "Anna Kovacs") != null }
        clickableAncestor(findText(pager, "Anna Kovacs")!!).performClick()
        val student = Robolectric.buildActivity(StudentActivity::class.java, shadowOf(classroom).nextStartedActivity).setup().get()
        idleUntil { idle(100); student.findViewById<View>(R.id.strongWordsContainer)?.hasOnClickListeners() == true }
        student.findViewById<View>(R.id.strongWordsContainer).performClick()
        val intent = shadowOf(student).nextStartedActivity
        assertEquals(VocabularyActivity::class.java.name, intent.component!!.className)
        val vocabulary = Robolectric.buildActivity(VocabularyActivity::class.java, intent).setup().get()
        val pages = vocabulary.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil { idle(100); findText(pages, "ticket") != null }
        assertNotNull("strong word 'ticket' not listed: " + texts(vocabulary.window.decorView), findText(pages, "ticket"))
        assertNotNull("strong word 'station' not listed", findText(pages, "station"))
        vocabulary.findViewById<TabLayout>(R.id.tabContainer).getTabAt(1)!!.select()
        idleUntil { idle(100); findText(pages, WEAK) != null }
        assertNotNull("weak word '$WEAK' not listed", findText(pages, WEAK))
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val WEAK = "luggage"
    }
}
