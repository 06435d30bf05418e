package com.belriria.classroom.assignments

import com.belriria.classroom.classrooms.send
import com.belriria.classroom.classrooms.teacherKey
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.repository.ApiRepository
import app.assignment.list.LessonListAdapter
import app.classroom.section.OverviewSectionView
import app.pelmetro.presenter.PelmeTroPresenterImpl
import com.appyvet.materialrangebar.RangeBar
import search.library.SearchLibraryFragment
import org.robolectric.shadows.ShadowDialog
import app.pelmetro.view.PelmeTroFragment
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.classrooms.LessonActivity
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity
import com.belriria.classroom.exercises.ExercisesParentActivity
import com.belriria.classroom.model.wrapper.ExercisesWrapper
import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.classrooms.seededClassroom
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity
import com.belriria.network.entities.Lesson
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LibraryTest : AppTest() {

    private val seededLessons = (0x11e..0x126).map { "%024x".format(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Asks the stand-in over HTTP as the seeded teacher; returns the JSON answer. */
    private fun backend(method: String, path: String, body: String? = null): String =
        send(method, path, body, teacherKey())

    /** The exercises host with the seeded classroom, as ExercisesButtonClickListener opens it. */
    private fun exercises(): Activity {
        val classroom = seededClassroom()
        // the app language as SplashActivity sets it, the taught language as OpenClassroomAction sets it on opening the classroom
        ApiRepository.clientSecret = Locale.getDefault().language
        ApiRepository.clientId = classroom!!.learnedLanguage
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExercisesParentActivity::class.java)
            .putExtra("exercisesWrapper", ExercisesWrapper(classroom, null))
        return Robolectric.buildActivity(ExercisesParentActivity::class.java, intent).setup().get()
    }

    /** Every seeded lesson made a favourite, then the saved-lessons tab of the exercises host, with its first page shown. */
    /** No favourites at the stand-in (its state lasts the whole class). */
    private fun clearFavourites() = seededLessons.forEach { backend("POST", "/api/favouriteLessons/$it/remove") }

    private fun savedLessons(): Pair<Activity, PelmeTroFragment> {
        clearFavourites()
        seededLessons.forEach { backend("POST", "/api/favouriteLessons/$it/add") }
        val activity = exercises()
        idle(300)
        activity.findViewById<TabLayout>(ViewIds.tabContainer).getTabAt(1)!!.select()
        idle(300)
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PelmeTroFragment>().first()
        idleUntil { idle(100); presenter(fragment).adapter?.lessons?.any { it.lesson?.id != null } == true }
        return activity to fragment
    }

    private fun presenter(fragment: PelmeTroFragment) = fragment.presenter as PelmeTroPresenterImpl

    private fun shownIds(fragment: PelmeTroFragment) = presenter(fragment).adapter.lessons.mapNotNull { it.lesson?.id }

    /** Opens the language picker's list and picks the first language offered (the unavailable ones take no tap); its id. */
    private fun pickFirstLanguage(picker: LanguageSelectorActivity): String {
        idle(300)
        picker.findViewById<View>(R.id.expandClickTrap).performClick()
        idle(300)
        val languages = picker.findViewById<ViewGroup>(R.id.expandableItemContainer).getChildAt(0) as RecyclerView
        (0 until languages.adapter!!.itemCount).map { row(languages, it).findViewById<View>(R.id.languageRootContainer) }
            .first { it.hasOnClickListeners() }.performClick()
        return picker.selectedLanguage!!.id
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * J5: the saved-lessons tab lists the favourites page by page while the list is scrolled, up to the last page and
     * no further; the heart takes a lesson off the list and off the favourites; assign opens a new assignment of it.
     */
    @Test
    fun savedLessonsPageToTheLastPageUnfavouriteAndAssign() {
        storeTeacherSession()
        val (activity, fragment) = savedLessons()
        val list = fragment.requireView().findViewById<RecyclerView>(ViewIds.favoriteLessonList)
        // each scroll to the end brings the next page (4 a page): 4, 8, then the last 1
        repeat(2) {
            val before = shownIds(fragment).size
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            idleUntil { idle(100); shownIds(fragment).size > before }
        }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(300)
        assertEquals(seededLessons, shownIds(fragment))
        assertEquals(false, presenter(fragment).viewModel.stateLiveData.value?.hasMoreItem)

        row(list, 0).findViewById<View>(R.id.favoriteIconClickTrap).performClick()
        idleUntil { JSONObject(backend("GET", "/api/favouriteLessons/0")).getInt("total") == seededLessons.size - 1 }
        assertEquals(seededLessons.drop(1), shownIds(fragment))
        assertEquals(seededLessons.size - 1, JSONObject(backend("GET", "/api/favouriteLessons/0")).getInt("total"))

        row(list, 0).findViewById<View>(R.id.assignButton).findViewById<View>(R.id.buttonRoot).performClick()
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ModifyAssignmentParentActivity::class.java.name, next.intent.component?.className)
        assertEquals(201, next.requestCode)
        val wrapper = next.intent.getParcelableExtra<ModifyAssignmentWrapper>("modifyAssignmentWrapper")!!
        assertEquals(seededLessons[1], wrapper.lessons?.single()?.id)
        assertEquals("English 9.B", wrapper.currentClassroom?.name)
    }

    /**
     * J8: "start sample task" on a saved lesson opens the language picker; a picked language is saved as the teacher's
     * sample-task language and, the main app not being installed, the lesson opens in its store page.
     */
    @Test
    fun sampleTaskPicksAndSavesTheLanguageAndOpensTheStorePage() {
        storeTeacherSession()
        val (activity, fragment) = savedLessons()
        val list = fragment.requireView().findViewById<RecyclerView>(ViewIds.favoriteLessonList)
        row(list, 0).findViewById<View>(R.id.startSampleTaskButton).performClick()
        idle(600)
        val pickerIntent = shadowOf(activity).nextStartedActivity
        assertEquals(LanguageSelectorActivity::class.java.name, pickerIntent.component?.className)
        assertFalse(pickerIntent.getBooleanExtra("isBelririaInstalled", true))
        val picker = Robolectric.buildActivity(LanguageSelectorActivity::class.java, pickerIntent).setup().get()
        val chosen = pickFirstLanguage(picker)
        idleUntil { JSONObject(backend("GET", "/api/users/me/settings")).optJSONObject("complexSettings")?.optString("start_sample_task_language") == chosen }
        assertEquals(chosen, JSONObject(backend("GET", "/api/users/me/settings")).getJSONObject("complexSettings").getString("start_sample_task_language"))

        picker.findViewById<View>(R.id.selectLanguageButton).findViewById<View>(R.id.buttonRoot).performClick()
        idle(300)
        val store = shadowOf(picker).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains(chosen))
        assertTrue(picker.isFinishing)
        assertEquals(306, shadowOf(picker).resultCode)
    }

    /** The library tab's sections by title, each with the titles of the lessons it lists. */
    private fun sections(fragment: SearchLibraryFragment): Map<String, List<String>> =
        fragment.requireView().findViewById<ViewGroup>(ViewIds.libraryList).let { library ->
            (0 until library.childCount).map { library.getChildAt(it) }.filterIsInstance<OverviewSectionView>()
                .filter { it.viewTag.isNotEmpty() }
                .associate { section ->
                    val adapter = section.findViewById<RecyclerView>(ViewIds.recyclerView).adapter as LessonListAdapter
                    section.findViewById<TextView>(ViewIds.title).text.toString() to adapter.lessons.mapNotNull { it.title }
                }
        }

    private fun section(fragment: SearchLibraryFragment, tag: String): OverviewSectionView =
        fragment.requireView().findViewById<ViewGroup>(ViewIds.libraryList).let { library ->
            (0 until library.childCount).map { library.getChildAt(it) }.filterIsInstance<OverviewSectionView>().first { it.viewTag == tag }
        }

    /** Drags [bar]'s thumb nearest to tick [from] onto tick [to], as a finger would. */
    private fun drag(bar: RangeBar, from: Int, to: Int, ticks: Int) {
        fun x(tick: Int) = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (0.02f + 0.96f * tick / (ticks - 1))
        val y = bar.height / 2f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x(from), y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x(to), y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x(to), y, 0))
    }

    /**
     * J6: the library tab shows one section per task type, each paging on its own as it is scrolled; the filter dialog
     * narrows the search by level range and task type, and its type reset widens it again.
     */
    @Test
    fun librarySectionsPageAndFilterByLevelAndType() {
        storeTeacherSession()
        val activity = exercises()
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SearchLibraryFragment>().first()
        idleUntil { idle(100); sections(fragment).keys == setOf("Lessons", "Grammar", "Vocabulary") }
        assertEquals(listOf("Travel lesson 1", "Travel lesson 4"), sections(fragment)["Lessons"])

        val lessons = section(fragment, "0").findViewById<RecyclerView>(ViewIds.recyclerView)
        lessons.scrollToPosition(lessons.adapter!!.itemCount - 1)
        idleUntil { idle(100); sections(fragment)["Lessons"]!!.size == 3 }
        assertEquals(listOf("Travel lesson 1", "Travel lesson 4", "Travel lesson 7"), sections(fragment)["Lessons"])
        assertEquals(listOf("Food lesson 2", "Food lesson 5"), sections(fragment)["Grammar"])

        fragment.requireView().findViewById<View>(ViewIds.searchConfigContainerClickTrap).performClick()
        idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val bar = dialog.findViewById<RangeBar>(ViewIds.taskLevelSelector)
        drag(bar, 5, 1, 6)
        assertEquals("Level: Level 1 – Level 2", dialog.findViewById<TextView>(ViewIds.currentTaskLevelRange).text.toString())
        val types = dialog.findViewById<ViewGroup>(ViewIds.typeList)
        (0 until types.childCount).map { types.getChildAt(it) }.first { texts(it).contains("Grammar") }
            .findViewById<View>(ViewIds.radioButtonRoot).performClick()
        dialog.findViewById<View>(ViewIds.applyFilterButton).findViewById<View>(R.id.buttonRoot).performClick()
        idleUntil { idle(100); sections(fragment).keys == setOf("Grammar") }
        // levels 1-2 (range-bar positions 0, 1) keep the Food lessons (levels 2-4), Grammar alone is asked for
        assertEquals(mapOf("Grammar" to listOf("Food lesson 2", "Food lesson 5")), sections(fragment))
        assertFalse(dialog.isShowing)

        fragment.requireView().findViewById<View>(ViewIds.searchConfigContainerClickTrap).performClick()
        idle(300)
        dialog.findViewById<View>(ViewIds.typeResetButton).performClick()
        dialog.findViewById<View>(ViewIds.applyFilterButton).findViewById<View>(R.id.buttonRoot).performClick()
        // levels 1-2 still: the Work lessons (Vocabulary, levels 3-5) stay out
        idleUntil { idle(100); sections(fragment).keys == setOf("Lessons", "Grammar") }
        assertEquals(setOf("Lessons", "Grammar"), sections(fragment).keys)
    }

    /**
     * J9: an upcoming lesson on the classroom overview opens the lesson host under the lesson's title; a saved
     * assignment (301 to the editor's request 201) is passed up and the host closes.
     */
    @Test
    fun upcomingLessonOpensTheLessonHostWhichPassesTheSavedAssignmentUp() {
        storeTeacherSession()
        val classroom = seededClassroom()
        val overview = Robolectric.buildActivity(ClassroomActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ClassroomActivity::class.java).putExtra("classroom", classroom)).setup().get()
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun upcoming(): RecyclerView? = views(overview.window.decorView).filterIsInstance<OverviewSectionView>()
            .firstOrNull { it.viewTag == "upcomingLessonsSection" }?.findViewById(ViewIds.recyclerView)
        var row: View? = null
        idleUntil {
            idle(100)
            row = upcoming()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains("Travel lesson 1") } }
            row != null
        }
        row!!.performClick()
        val opened = shadowOf(overview).nextStartedActivityForResult
        assertEquals(LessonActivity::class.java.name, opened.intent.component?.className)
        assertEquals(201, opened.requestCode)

        val lesson = Robolectric.buildActivity(LessonActivity::class.java, opened.intent).setup().get()
        idleUntil { idle(100); texts(lesson.window.decorView).contains("Travel lesson 1") }
        assertEquals("English 9.B", lesson.getCurrentClassroom()?.name)
        lesson.findViewById<View>(R.id.assignFullLessonButton).findViewById<View>(R.id.buttonRoot).performClick()
        val editor = shadowOf(lesson).nextStartedActivityForResult
        assertEquals(ModifyAssignmentParentActivity::class.java.name, editor.intent.component?.className)
        assertEquals(201, editor.requestCode)
        shadowOf(lesson).receiveResult(editor.intent, 301, null)
        assertTrue(lesson.isFinishing)
        assertEquals(301, shadowOf(lesson).resultCode)
    }

    /**
     * J8, generated lesson: with the main app installed, a generated grammar task is first generated at the backend for
     * its topics, then handed to the main app's sample-test screen in the picked language.
     */
    @Test
    fun generatedGrammarTaskIsGeneratedThenHandedToTheMainApp() {
        storeTeacherSession()
        exercises()
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.application.belriria" })
        val sampleTest = Intent("com.application.belriria.VIEW_SAMPLE_TEST").setType("text/plain")
        pm.addResolveInfoForIntent(sampleTest, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.application.belriria"; name = "SampleTest" }
        })
        // the extras as the library's LanguageSelectorLauncher sets them for a generated grammar row
        val intent = Intent(ApplicationProvider.getApplicationContext(), LanguageSelectorActivity::class.java)
            .putExtra("lesson", Lesson(type = 6, title = "Grammar practice", topics = mutableListOf("Past simple"), isGenerated = true))
            .putExtra("isGeneratedLesson", true).putExtra("isBelririaInstalled", true).putExtra("isDktUser", false)
        val picker = Robolectric.buildActivity(LanguageSelectorActivity::class.java, intent).setup().get()
        val chosen = pickFirstLanguage(picker)

        picker.findViewById<View>(R.id.selectLanguageButton).findViewById<View>(R.id.buttonRoot).performClick()
        var started: Intent? = null
        idleUntil { idle(100); started = shadowOf(picker).nextStartedActivity; started != null }
        assertEquals("com.application.belriria.VIEW_SAMPLE_TEST", started!!.action)
        assertEquals(chosen, started!!.getStringExtra("sample_test_language_code"))
        assertTrue(started!!.getIntExtra("sample_test_id", 0) > 0)
        assertEquals(306, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
    }

    /**
     * J6, rows and the other filters: a library row's heart makes its lesson a favourite and assign opens a new
     * assignment of it; a topic and a grammar chip picked in the filter dialog narrow the sections to those lessons.
     */
    @Test
    fun libraryRowFavouriteAndAssignAndTopicAndGrammarFilter() {
        storeTeacherSession()
        clearFavourites()
        val activity = exercises()
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SearchLibraryFragment>().first()
        idleUntil { idle(100); sections(fragment).keys == setOf("Lessons", "Grammar", "Vocabulary") }
        val lessons = section(fragment, "0").findViewById<RecyclerView>(ViewIds.recyclerView)
        row(lessons, 0).findViewById<View>(R.id.favoriteIconClickTrap).performClick()
        idleUntil { JSONObject(backend("GET", "/api/favouriteLessons/0")).getInt("total") == 1 }
        assertEquals(seededLessons[0], JSONObject(backend("GET", "/api/favouriteLessons/0")).getJSONArray("result").getJSONObject(0).getString("_id"))

        row(lessons, 0).findViewById<View>(R.id.assignButton).findViewById<View>(R.id.buttonRoot).performClick()
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ModifyAssignmentParentActivity::class.java.name, next.intent.component?.className)
        assertEquals(201, next.requestCode)
        val wrapper = next.intent.getParcelableExtra<ModifyAssignmentWrapper>("modifyAssignmentWrapper")!!
        assertEquals(ModifyAssignmentMode.NEW_BASIC, wrapper.modifyAssignmentScreenType)
        assertEquals(seededLessons[0], wrapper.lessons?.single()?.id)

        val search = fragment.requireView().findViewById<View>(ViewIds.searchByTitleInput).findViewById<TextView>(ViewIds.input)
        assertEquals(activity.getString(R.string.search_library), search.hint?.toString())
        fragment.requireView().findViewById<View>(ViewIds.searchConfigContainerClickTrap).performClick()
        idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        val topics = dialog.findViewById<RecyclerView>(ViewIds.topicList)
        (0 until topics.adapter!!.itemCount).map { row(topics, it) }.first { texts(it).contains("Food") }
            .findViewById<View>(ViewIds.radioButtonRoot).performClick()
        dialog.findViewById<View>(ViewIds.grammarSearchInput).findViewById<View>(ViewIds.input).requestFocus()
        idle(100)
        val grammars = dialog.findViewById<RecyclerView>(ViewIds.grammarList)
        (0 until grammars.adapter!!.itemCount).map { row(grammars, it) }.first { texts(it).contains("Past simple") }
            .findViewById<View>(ViewIds.grammarSelectorItemRootContainer).performClick()
        idle(100)
        assertTrue(texts(dialog.findViewById(ViewIds.selectedGrammarsContainer)).contains("Past simple"))
        dialog.findViewById<View>(ViewIds.applyFilterButton).findViewById<View>(R.id.buttonRoot).performClick()
        idleUntil { idle(100); sections(fragment).keys == setOf("Grammar") }
        assertEquals(mapOf("Grammar" to listOf("Food lesson 2", "Food lesson 5")), sections(fragment))
    }
}
