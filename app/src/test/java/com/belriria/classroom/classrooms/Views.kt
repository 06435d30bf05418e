package com.belriria.classroom.classrooms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.belriria.classroom.R
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.splash.SplashActivity
import org.robolectric.android.controller.ActivityController
import app.classroom.section.OverviewSectionView
import app.database.dao.TokenDao
import app.database.entity.TokenEntity
import org.json.JSONObject
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowActivity
import androidx.test.core.app.ApplicationProvider
import app.data.repository.AssignmentRepository
import app.data.repository.ClassroomRepository
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Classroom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The create button below the list (its last row). */
internal fun AppTest.createButton(list: View): View {
    val recycler = list as RecyclerView
    recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
    idle()
    return recycler.findViewById<View>(R.id.footerButton).findViewById(R.id.buttonRoot)
}

internal fun firstClickable(view: View?): View? = when {
    view == null -> null
    view.hasOnClickListeners() -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstClickable(view.getChildAt(it)) }.firstOrNull()
    else -> null
}

internal fun findText(view: View?, matches: (TextView) -> Boolean): TextView? = when {
    view is TextView && matches(view) -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), matches) }.firstOrNull()
    else -> null
}

internal fun findText(view: View?, text: String): TextView? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
    else -> null
}

internal fun screen(activity: Activity): Fragment? =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)
        ?.childFragmentManager?.primaryNavigationFragment

/** The nearest view from [view] up that takes clicks. */
internal fun clickableAncestor(view: View): View {
    var current = view
    while (!current.hasOnClickListeners()) current = current.parent as View
    return current
}

/** The overview's section of the given tag. */
internal fun section(view: View, tag: String): OverviewSectionView? = when {
    view is OverviewSectionView && view.viewTag == tag -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { section(view.getChildAt(it), tag) }.firstOrNull()
    else -> null
}

/** A call to the stand-in server, as a test's own setup (what another client or an earlier session did). */
internal fun AppTest.call(method: String, path: String, body: String? = null, key: String? = null): JSONObject =
    JSONObject(send(method, path, body, key))

/** The same, for any answer: its text. */
internal fun AppTest.send(method: String, path: String, body: String? = null, key: String? = null): String {
    val conn = URL("http://" + AppTest.server.address() + path).openConnection() as HttpURLConnection
    conn.requestMethod = method
    conn.setRequestProperty("Content-Type", "application/json")
    if (key != null) conn.setRequestProperty("x-api-key", key)
    if (body != null) {
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toByteArray()) }
    }
    return conn.inputStream.bufferedReader().readText()
}

/** The API key the server gave [user]. */
internal fun apiKey(user: JSONObject): String = user.getJSONArray("apiKeys").getJSONObject(0).getString("key")

/** The seeded teacher's API key. */
internal fun AppTest.teacherKey() = apiKey(call("POST", "/api/users/login", """{"email":"teacher@example.com","password":"teacher123"}"""))

/** Stores [user]'s session the way the app does after a sign-in, through its TokenDao. */
internal fun AppTest.storeSession(user: JSONObject) {
    val dao = KoinContextHandler.get().get<TokenDao>()
    Executors.newSingleThreadExecutor().submit { dao.insert(TokenEntity(apiKey(user), user.getString("token"))).blockingAwait() }.get()
}

/** The dashboard's classroom list, once it shows the classroom [name]. */
internal fun AppTest.classroomList(dashboard: Activity, name: String): RecyclerView {
    val list = dashboard.findViewById<RecyclerView>(R.id.classroomList)
    idleUntil { findText(list, name) != null }
    return list
}

/** Taps the dashboard's row of the classroom [name], once it is listed. */
internal fun AppTest.tapClassroom(dashboard: Activity, name: String) {
    clickableAncestor(findText(classroomList(dashboard, name), name)!!).performClick()
}

/** The app's start up to the dashboard the splash opens; its controller, to drive the dashboard's lifecycle as a device does. */
internal fun AppTest.dashboardController(): ActivityController<DashboardActivity> =
    Robolectric.buildActivity(DashboardActivity::class.java, nextOpened(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup()

/** Dashboard -> the classroom's row; returns the classroom screen it opens (the dashboard paused and stopped meanwhile). */
internal fun AppTest.openClassroom(name: String): Activity {
    val home = dashboardController()
    tapClassroom(home.get(), name)
    home.pause()
    val classroom = Robolectric.buildActivity(ClassroomActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
    home.stop()
    return classroom
}

/** The classroom screen's toolbar settings icon -> the settings screen it opens. */
internal fun openSettings(classroom: Activity): Activity {
    classroom.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.endIconContainer).performClick()
    val intent = shadowOf(classroom).nextStartedActivity
    org.junit.Assert.assertEquals(ClassroomSettingsParentActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(ClassroomSettingsParentActivity::class.java, intent).setup().get()
}

/** Dashboard -> the seeded classroom -> students tab -> the student's row; returns the intent of the screen it opens. */
internal fun AppTest.studentScreenIntent(name: String): Intent {
    val classroom = openClassroom("English 9.B")
    classroom.findViewById<TabLayout>(R.id.tabContainer).getTabAt(2)!!.select()
    val pager = classroom.findViewById<ViewPager2>(R.id.viewpager)
    idleUntil { findText(pager, name) != null }
    clickableAncestor(findText(pager, name)!!).performClick()
    return shadowOf(classroom).nextStartedActivity
}

/** The seeded classroom English 9.B (or the classroom [id]) as the app's ClassroomRepository fetches it (as SplashActivity.openClassroom does). */
internal fun AppTest.seededClassroom(id: String = "00000000000000000000013c"): Classroom? {
    var classroom: Classroom? = null
    KoinContextHandler.get().get<ClassroomRepository>().getClassroomById(id)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ classroom = it }, { it.printStackTrace() })
    idleUntil { classroom != null }
    return classroom
}

/** The teacher's details of the seeded assignment 150, opened as SplashActivity.openAssignment opens it. */
internal fun AppTest.assignmentDetails(): Activity {
    var assignment: Assignment? = null
    KoinContextHandler.get().get<AssignmentRepository>().fetchAssignment("000000000000000000000150")
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ assignment = it }, { it.printStackTrace() })
    idleUntil { assignment != null }
    val intent = Intent(ApplicationProvider.getApplicationContext(), AssignmentActivity::class.java)
        .putExtra("assignment", AssignmentWrapper(assignment = assignment))
    return Robolectric.buildActivity(AssignmentActivity::class.java, intent).setup().get()
}

/** The screen [activity] started last for a result, checked to be a [type] asked for with [requestCode]. */
internal fun startedForResult(activity: Activity, type: Class<out Activity>, requestCode: Int): ShadowActivity.IntentForResult {
    val started = shadowOf(activity).nextStartedActivityForResult
    assertEquals(type.name, started.intent.component!!.className)
    assertEquals(requestCode, started.requestCode)
    return started
}

/**
 * The screen has asked for a new document named [title] (storage access framework): the teacher picks one, the PDF
 * is saved into it while the download dialog waits, and the dialog's Open shows it (a PDF VIEW intent).
 */
internal fun AppTest.savePdfToPickedDocument(activity: Activity, title: String) {
    val save = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.action)
    assertEquals(title, save.intent.getStringExtra(Intent.EXTRA_TITLE))

    val chosen = File(activity.filesDir, "picked.pdf")
    PickedDocument.file = chosen
    Robolectric.setupContentProvider(PickedDocument::class.java, "documents.test")
    shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents.test/picked.pdf")))
    val download = ShadowDialog.getLatestDialog()
    val open = { download.window!!.decorView.findViewById<View>(R.id.positiveButton) }
    idleUntil { chosen.length() > 0 && open().isEnabled }
    assertTrue("the PDF is not saved", String(chosen.readBytes()).startsWith("%PDF"))
    open().performClick()
    val view = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, view.action)
    assertEquals("application/pdf", view.type)
}

/** The document the system's file picker hands back (a content URI with a display name), kept in [file]. */
class PickedDocument : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri) = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        lateinit var file: File
    }
}
