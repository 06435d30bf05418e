package com.belriria.classroom.assignments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.repository.AssignmentRepository
import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.classroom.support.AppTest
import com.belriria.network.entities.Assignment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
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
        var assignment: Assignment? = null
        KoinContextHandler.get().get<AssignmentRepository>().fetchAssignment("000000000000000000000150")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ assignment = it }, { it.printStackTrace() })
        idleUntil { assignment != null }
        val intent = Intent(ApplicationProvider.getApplicationContext(), AssignmentActivity::class.java)
            .putExtra("assignment", AssignmentWrapper(assignment = assignment))
        val activity = Robolectric.buildActivity(AssignmentActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { idle(100); texts(root).contains("2 of 3 students completed") }
        val shown = texts(root)
        for (text in listOf("Travel lesson 1", "Present simple", "2 of 3 students completed", "See all results",
                "Modify assignment", "Reassign task", "New assignment")) {
            assertTrue("'$text' not shown: $shown", shown.contains(text))
        }
    }
}
