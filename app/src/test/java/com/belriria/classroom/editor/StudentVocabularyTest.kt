package com.belriria.classroom.editor

import com.belriria.classroom.classrooms.studentScreenIntent
import classroom.vocabulary.VocabularyAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.StudentActivity
import com.belriria.classroom.classrooms.VocabularyActivity
import com.belriria.classroom.classrooms.findText
import com.belriria.classroom.support.AppTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudentVocabularyTest : AppTest() {

    /** The vocabulary screen as the student profile's strong-words count opens it, for the named student of the seeded classroom. */
    private fun strongWordsOf(name: String): ActivityController<VocabularyActivity> {
        storeTeacherSession()
        val student = Robolectric.buildActivity(StudentActivity::class.java, studentScreenIntent(name)).setup().get()
        idleUntil { idle(100); student.findViewById<View>(R.id.strongWordsContainer)?.hasOnClickListeners() == true }
        student.findViewById<View>(R.id.strongWordsContainer).performClick()
        val intent = shadowOf(student).nextStartedActivity
        assertEquals(VocabularyActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VocabularyActivity::class.java, intent).setup()
    }

    /** The student profile's strong-words count opens the vocabulary screen listing the student's strong words; the weak tab lists the weak ones. */
    @Test
    fun studentVocabularyListsStrongAndWeakWords() {
        listsStrongAndWeakWords(strongWordsOf("Anna Kovacs").get())
    }

    /** The screen rebuilt by the system (a configuration change) lists the strong and the weak words again. */
    @Test
    fun rebuiltVocabularyScreenListsBothAgain() {
        listsStrongAndWeakWords(strongWordsOf("Anna Kovacs").recreate().get())
    }

    /** [vocabulary] lists Anna's strong words, and its weak tab her weak ones. */
    private fun listsStrongAndWeakWords(vocabulary: VocabularyActivity) {
        val pages = vocabulary.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil { idle(100); findText(pages, "ticket") != null }
        assertNotNull("strong word 'ticket' not listed: " + texts(vocabulary.window.decorView), findText(pages, "ticket"))
        assertNotNull("strong word 'station' not listed", findText(pages, "station"))
        vocabulary.findViewById<TabLayout>(R.id.tabContainer).getTabAt(1)!!.select()
        idleUntil { idle(100); findText(pages, WEAK) != null }
        assertNotNull("weak word '$WEAK' not listed", findText(pages, WEAK))
    }

    /** Paging end: 31 strong words come as pages 0, 1 and 2 of 15; scrolling down reaches the last page's word. */
    @Test
    fun scrollingReachesTheLastVocabularyPage() {
        val vocabulary = strongWordsOf("Csilla Toth").get()
        val pages = vocabulary.findViewById<ViewPager2>(R.id.viewpager)
        idleUntil { idle(100); findText(pages, "word01") != null }
        val list = pages.findViewById<RecyclerView>(R.id.vocabularyList)
        val listed = { (list.adapter as VocabularyAdapter).expressions.map { it.expression } }
        val words = { listed().size }
        var grew = true
        // Scrolls to the end while each scroll brings a further page.
        while (grew && !listed().contains("word31")) {
            val shown = words()
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.scrollBy(0, 100)
            idleUntil { idle(100); words() > shown }
            grew = words() > shown
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            idle(100)
        }
        assertTrue("the last page's word is never listed: " + listed(), listed().contains("word31"))
        assertEquals("each word once", 31, listed().toSet().size)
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
