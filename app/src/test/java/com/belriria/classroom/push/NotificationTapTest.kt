package com.belriria.classroom.push

import android.app.Activity
import android.content.Intent
import com.belriria.classroom.classrooms.call
import com.belriria.classroom.classrooms.storeSession
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.splash.SplashActivity
import com.belriria.network.entities.notification.PushNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A tapped notification opens the splash with its payload; the splash routes by the notification's type. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskStackShadow::class])
class NotificationTapTest : AppTest() {

    /** Taps a notification of [type] with a stored session ([signIn]'s); returns the screens the splash starts, in order. */
    private fun tap(type: String, count: Int, assignmentId: String? = null, classId: String? = null, signIn: () -> Unit = { storeTeacherSession() }): List<Intent> {
        signIn()
        val intent = Intent().putExtra("notificationEntity", PushNotification(assignmentId = assignmentId, classId = classId, type = type))
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val started = mutableListOf<Intent>()
        idleUntil {
            idle(600)
            // the latest started comes first: a batch is reversed into the order the screens were started in
            started += generateSequence { shadowOf(splash).nextStartedActivity }.toList().reversed()
            started.size >= count
        }
        return started
    }


    private fun List<Intent>.names() = map { it.component!!.className.substringAfterLast('.') }

    /** Assignment notifications load the assignment and open it above the dashboard. */
    @Test
    fun assignmentNotificationOpensTheAssignmentAboveTheDashboard() {
        val started = tap("notification_before_assignment_deadline", 2, assignmentId = "000000000000000000000150")
        assertEquals(listOf("DashboardActivity", "AssignmentActivity"), started.names())
        assertNotNull(started[1].extras!!.get("assignment"))
    }

    /** A chat notification opens the classroom on its chat above the dashboard. */
    @Test
    fun chatNotificationOpensTheClassroomChat() {
        val started = tap("chat", 2, classId = "00000000000000000000013c")
        assertEquals(listOf("DashboardActivity", "ClassroomActivity"), started.names())
        assertTrue(started[1].getBooleanExtra("startChat", false))
        assertNotNull(started[1].extras!!.get("classroom"))
        assertNotNull(started[1].extras!!.get("user"))
    }

    /** A churn notification opens the first classroom's exercises above the dashboard. */
    @Test
    fun churnNotificationOpensTheExercises() {
        val started = tap("churn_assignment", 2)
        assertEquals(listOf("DashboardActivity", "ExercisesParentActivity"), started.names())
        assertNotNull(started[1].extras!!.get("exercisesWrapper"))
    }

    /** For a teacher with no classroom yet, a churn notification opens the dashboard. */
    @Test
    fun churnNotificationWithoutClassroomsOpensTheDashboard() {
        val newTeacher = """{"fullName":"New Teacher","email":"new@example.com","password":"newteacher1","provider":"email"}"""
        val started = tap("churn_assignment", 1) { storeSession(call("POST", "/api/users", newTeacher)) }
        assertEquals(listOf("DashboardActivity"), started.names())
    }

    /** Other notifications (student joined) fall back to the session check: the dashboard opens. */
    @Test
    fun otherNotificationFallsBackToTheSessionCheck() {
        val started = tap("student_joined", 1)
        assertEquals(listOf("DashboardActivity"), started.names())
    }
}
