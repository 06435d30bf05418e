/*
 * Starts the leaderboard for the seeded classroom with a teacher session stored, waits until a
 * text mentioning Anna appears, and checks the current-week board. It then waits for two tabs,
 * selects the second, and reads that page's texts through the activity's pager adapter.
 */
package com.belriria.classroom.assignments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resources.ids.ViewIds
import com.belriria.classroom.classrooms.LeaderboardActivity
import com.google.android.material.tabs.TabLayout
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.classrooms.seededClassroom
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * J7: the class leaderboard, opened with the classroom as LeaderboardClickListener sets it, shows the week tabs and the
     * students; the first history tab is last week with its champions.
     */
    @Test
    fun leaderboardShowsWeekTabsAndStudents() {
        storeTeacherSession()
        val classroom = seededClassroom()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeaderboardActivity::class.java).putExtra("classroom", classroom)
        val activity = Robolectric.buildActivity(LeaderboardActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { idle(100); texts(root).any { it.contains("Anna") } }
        val shown = texts(root)
        assertTrue("no week tab: $shown", shown.contains("This week"))
        assertTrue("no student on the board: $shown", shown.any { it.contains("Anna") })
        // Exactly "1." must be shown and "0." must not, so rank labels start at one rather than at
        // zero-based positions.
        assertTrue("the board is not numbered from 1.: $shown", shown.contains("1.") && !shown.contains("0."))

        val tabs = activity.findViewById<TabLayout>(ViewIds.leaderboardTabContainer)
        // getTabAt(1)!! would throw while fewer than two tabs exist, so the test waits for the
        // count first.
        idleUntil { idle(100); tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        // This is a lambda that is evaluated again on each call, because the page's fragment view
        // can be null until it is created. orEmpty then yields an empty list, which keeps the
        // following wait polling.
        val lastWeek = { activity.viewPagerAdapter.fragments[1].view?.let { texts(it) }.orEmpty() }
        idleUntil { idle(100); lastWeek().contains("Last week") }
        assertTrue("the first history tab is not last week: ${lastWeek()}", lastWeek().contains("Last week") && lastWeek().any { it.contains("Anna") })
    }
}
