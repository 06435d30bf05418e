package com.belriria.classroom.classrooms

import android.view.View
import app.data.repository.ClassroomRepository
import app.network.api.ClassroomApi
import com.belriria.classroom.R
import com.belriria.classroom.support.AppTest
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.request.CreateClassroomRequest
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Its own class: the stand-in's state lives per class, and this test fills the teacher's free plan. */
@RunWith(RobolectricTestRunner::class)
class ClassLimitTest : AppTest() {

    /** At the plan's classroom limit (3 on the free plan) the create button shows the pro dialog instead. */
    @Test
    fun createButtonAtTheClassLimitShowsTheProDialog() {
        storeTeacherSession()
        val repository = KoinContextHandler.get().get<ClassroomRepository>()
        val api = ApiClient.getClient(repository.getClientWithToken()).create(ClassroomApi::class.java)
        repeat(2) { api.createClassroom(CreateClassroomRequest("Extra $it", "en")).blockingGet() }
        val dashboard = follow()
        val list = dashboard.findViewById<View>(R.id.classroomList)
        idleUntil { (list as RecyclerView).adapter!!.itemCount == 4 }
        createButton(list).performClick()
        idle()
        assertNull("the create screen opened", shadowOf(dashboard).nextStartedActivity)
        assertNotNull(findText(ShadowDialog.getLatestDialog().window!!.decorView, "Pro for your students"))
    }
}
