package com.belriria.classroom.classrooms

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.assignment.viewmodel.AssignmentViewModel
import app.base.localization.BaseLocalizedActivity
import app.classroom.actions.AssignmentLoadConsumer
import app.classroom.actions.AssignmentTabConfigurator
import app.classroom.actions.ClassroomPagerAdapter
import app.classroom.actions.TabStyleListener2
import app.classroom.assignment.resultsby.fragment.ResultsByFragment
import app.resources.ids.ViewIds
import assignment.details.view.AssignmentDetailsFragment
import com.belriria.classroom.R
import com.belriria.classroom.model.ResultType
import com.belriria.classroom.model.type.LessonType
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Classroom
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.get

/**
 * One assignment of a classroom (teacher side): the details page first, then one results page per
 * result type the assignment's lesson has. Opened with the extra "assignment" (AssignmentWrapper);
 * a single lesson of a bundle also gets "isBundleLesson" and "lessonId".
 */
class AssignmentActivity : BaseLocalizedActivity() {

    @JvmField
    var assignment: Assignment? = null

    @JvmField
    var classroom: Classroom? = null

    @JvmField
    var lessonId: String? = null

    @JvmField
    var isBundleLesson: Boolean = false

    /**
     * The page shown after the result pages are rebuilt; kept up to date by the tab listener.
     */
    @JvmField
    var selectedTab: Int = 0

    /**
     * Result types of the pages after the details page, in page order.
     */
    var resultTypes: List<ResultType> = emptyList()

    private val fragments = mutableListOf<Fragment>()

    lateinit var viewPagerAdapter: ClassroomPagerAdapter

    var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assignment)

        val wrapper = intent.getParcelableExtra<AssignmentWrapper>("assignment")
        assignment = wrapper?.assignment
        classroom = wrapper?.currentClassroom
        isBundleLesson = intent.getBooleanExtra("isBundleLesson", false)
        lessonId = intent.getStringExtra("lessonId")

        // A single bundle lesson is titled by that lesson, anything else by the assignment.
        val title = if (isBundleLesson) {
            assignment?.lessons?.firstOrNull { it.id == lessonId }?.title ?: assignment?.title
        } else {
            assignment?.title
        }
        findCachedView<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            title,
            false,
            titleGravity = Gravity.START
        )

        // The details page is the only page until the assignment is loaded.
        fragments.add(AssignmentDetailsFragment())
        viewPagerAdapter = ClassroomPagerAdapter(supportFragmentManager, lifecycle, fragments)
        findCachedView<ViewPager2>(ViewIds.viewpager)?.apply {
            adapter = viewPagerAdapter
            // Pages change only through the tabs.
            isUserInputEnabled = false
        }
        findCachedView<TabLayout>(ViewIds.tabContainer)?.apply {
            addOnTabSelectedListener(TabStyleListener2())
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { selectedTab = it.position }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        TabLayoutMediator(
            findCachedView<TabLayout>(ViewIds.tabContainer)!!,
            findCachedView<ViewPager2>(ViewIds.viewpager)!!,
            AssignmentTabConfigurator(this)
        ).attach()

        // The result pages follow once the assignment is loaded (AssignmentLoadConsumer).
        assignment?.id?.let {
            getViewModel().fetchAssignment(it, AssignmentLoadConsumer<Assignment>(this), false)
        }
    }

    fun getViewModel(): AssignmentViewModel = get()

    /**
     * Picks the result pages for the lesson type; null (type unknown) gives no result pages.
     */
    fun initResultTabs(lessonType: LessonType?) {
        resultTypes = resultTypesOf(lessonType)
    }

    // Looks a view up once and keeps it cached by its id.
    fun <T : View> findCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An assignment deleted (300) or saved (301) on a screen opened from here (modify,
        // results, bundle lessons) is passed up to the caller, which refreshes its list; this
        // screen closes.
        if (resultCode == 300 || resultCode == 301) {
            setResult(resultCode)
            finish()
        }
    }

    companion object {

        /**
         * Result types shown for each lesson type, in tab order.
         */
        @JvmStatic
        fun resultTypesOf(lessonType: LessonType?): List<ResultType> = when (lessonType) {
            null -> emptyList()
            LessonType.VIDEO, LessonType.AUDIO ->
                listOf(ResultType.TEST, ResultType.WORD, ResultType.GOAL)
            LessonType.VOCABULARY, LessonType.VOCABULARY_GENERATED, LessonType.PRONUNCIATION ->
                listOf(ResultType.WORD, ResultType.TOPIC)
            LessonType.GRAMMAR, LessonType.GRAMMAR_GENERATED ->
                listOf(ResultType.GRAMMAR, ResultType.TEST)
            LessonType.CONVERSATION -> listOf(ResultType.GOAL)
            LessonType.DAILY, LessonType.MULTI ->
                listOf(ResultType.WORD, ResultType.TEST, ResultType.GOAL, ResultType.TOPIC, ResultType.GRAMMAR)
        }

        /**
         * Title of a result page's tab.
         */
        @JvmStatic
        fun resultTitleOf(resultType: ResultType): Int = when (resultType) {
            ResultType.WORD -> R.string.results_by_words
            ResultType.TEST -> R.string.results_by_tests
            ResultType.GOAL -> R.string.results_by_goals
            ResultType.TOPIC -> R.string.results_by_topics
            ResultType.GRAMMAR -> R.string.results_by_grammar
        }

        /**
         * Replaces the result pages by those of activity.resultTypes (the details page stays) and
         * shows page tab, or the details page when there is no such page any more.
         */
        @JvmStatic
        fun populateFragments(activity: AssignmentActivity, tab: Int) {
            activity.viewPagerAdapter.replaceFragments(
                activity.resultTypes.map { ResultsByFragment.newInstance(it, activity.isBundleLesson) }
            )
            val target = if (tab < activity.viewPagerAdapter.itemCount) tab else 0
            activity.findCachedView<ViewPager2>(ViewIds.viewpager)?.setCurrentItem(target, false)
        }

        /**
         * Page 0 is the details page; the others are titled by their result type.
         */
        @JvmStatic
        fun setTabTitle(activity: AssignmentActivity, position: Int, view: TextView?) {
            view?.text = when (position) {
                0 -> activity.getString(R.string.assignment_details)
                else -> activity.resultTypes.getOrNull(position - 1)?.let { activity.getString(resultTitleOf(it)) }
            }
        }
    }
}
