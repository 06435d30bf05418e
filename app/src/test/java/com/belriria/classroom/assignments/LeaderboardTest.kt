package com.belriria.classroom.assignments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.repository.ClassroomRepository
import com.belriria.classroom.classrooms.LeaderboardActivity
import com.belriria.classroom.support.AppTest
import com.belriria.network.entities.Classroom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** J7: the class leaderboard, opened with the classroom as LeaderboardClickListener sets it, shows the week tabs and the students. */
    @Test
    fun leaderboardShowsWeekTabsAndStudents() {
        storeTeacherSession()
        var classroom: Classroom? = null
        KoinContextHandler.get().get<ClassroomRepository>().getClassroomById("00000000000000000000013c")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ classroom = it }, { it.printStackTrace() })
        idleUntil { classroom != null }
        val intent = Intent(ApplicationProvider.getApplicationContext(), LeaderboardActivity::class.java).putExtra("classroom", classroom)
        val activity = Robolectric.buildActivity(LeaderboardActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { idle(100); texts(root).any { it.contains("Anna") } }
        val shown = texts(root)
        assertTrue("no week tab: $shown", shown.contains("This week"))
        assertTrue("no student on the board: $shown", shown.any { it.contains("Anna") })
    }
}
