package com.belriria.classroom.classrooms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belriria.classroom.R
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTest() {

    /** The app's start with a stored session: the splash checks it, fetches the user and opens the dashboard. */
    @Test
    fun splashWithStoredSessionOpensTheDashboard() {
        storeTeacherSession()
        assertEquals(DashboardActivity::class.java, follow().javaClass)
    }

    /** The dashboard's first screen lists the teacher's classrooms from the server, the create button below them. */
    @Test
    fun dashboardListsTheTeachersClassrooms() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        storeTeacherSession()
        val dashboard = follow()
        val list = dashboard.findViewById<View>(R.id.classroomList)
        idleUntil { findText(list, "English 9.B") != null }
        val rv = list as androidx.recyclerview.widget.RecyclerView
        val pr = (screen(dashboard) as com.belriria.classroom.classrooms.view.YourClassroomsFragment).getPresenter() as app.classroom.dashboard.ClassroomListPresenter
        val st = pr.viewModel.stateLiveData.value
        println("DBG state=" + st + " user=" + st?.user + " personal=" + st?.usersClassroomList + " err=" + pr.viewModel.errorLiveData.value + " sameAdapter=" + (pr.adapter === rv.adapter))
        try {
            val repo = org.koin.core.context.KoinContextHandler.get().get<app.data.repository.ClassroomRepository>()
            val r = com.belriria.network.core.ApiClient.getClient(repo.getClientWithToken()).create(app.network.api.ClassroomApi::class.java).getDktClassrooms("personal").blockingGet()
            println("DBG direct=" + r)
        } catch (e: Throwable) { println("DBG directErr"); e.printStackTrace(System.out) }
        println("DBG adapter=" + rv.adapter + " count=" + rv.adapter?.itemCount + " children=" + rv.childCount + " w=" + rv.width + " h=" + rv.height + " shown=" + rv.isShown)
        assertNotNull("the classroom is not listed", findText(list, "English 9.B"))
        assertTrue(list.isShown)
    }

    private fun findText(view: View?, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun screen(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment
}
