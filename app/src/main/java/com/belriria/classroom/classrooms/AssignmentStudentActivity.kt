package com.belriria.classroom.classrooms

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.base.localization.BaseLocalizedActivity
import app.classroom.actions.AssignmentStudentTabConfigurator
import app.classroom.actions.ClassroomPagerAdapter
import app.classroom.actions.StudentAssignmentConsumer
import app.classroom.actions.TabStyleListener2
import app.classroom.assignment.studentdetails.StudentDetailsFragment
import app.classroom.assignment.resultsby.fragment.ResultsByFragment
import app.resources.ids.ViewIds
import assignment.student.state.AssignmentStudentViewModel
import com.belriria.classroom.R
import com.belriria.classroom.model.ResultType
import com.belriria.classroom.model.type.LessonType
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.Student
import com.belriria.network.entities.StudentAssignmentDetails
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.get

/**
 * One student's result in an assignment: the student details page first, then one results page
 * per result type the assignment's lesson has. Opened with the extra "assignment"
 * (AssignmentWrapper with the student); a single lesson of a bundle also gets "isBundleLesson" and
 * "lessonId".
 */
class AssignmentStudentActivity : BaseLocalizedActivity() {

    @JvmField
    var classroom: Classroom? = null

    @JvmField
    var student: Student? = null

    @JvmField
    var lessonId: String? = null

    @JvmField
    var isBundleLesson: Boolean = false

    /**
     * Toolbar title: the lesson's title for a single bundle lesson, otherwise the assignment's.
     */
    @JvmField
    var title: String? = null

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
        setContentView(R.layout.activity_assignment_student)

        val wrapper = intent.getParcelableExtra<AssignmentWrapper>("assignment")
        val assignment = wrapper?.assignment
        classroom = wrapper?.currentClassroom
        student = wrapper?.student
        isBundleLesson = intent.getBooleanExtra("isBundleLesson", false)
        lessonId = intent.getStringExtra("lessonId")

        title = if (isBundleLesson) {
            assignment?.lessons?.firstOrNull { it.id == lessonId }?.title ?: assignment?.title
        } else {
            assignment?.title
        }
        findCachedView<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            title,
            false,
            titleGravity = Gravity.START
        )

        // The student details page is the only page until the details are loaded.
        fragments.add(StudentDetailsFragment())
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
            AssignmentStudentTabConfigurator(this)
        ).attach()

        // The result pages follow once the details are loaded (StudentAssignmentConsumer).
        val assignmentId = assignment?.id
        val studentId = student?.id
        if (assignmentId != null && studentId != null) {
            getViewModel().loadStudentAssignment(
                assignmentId, studentId, StudentAssignmentConsumer<StudentAssignmentDetails>(this), false
            )
        }
    }

    fun getViewModel(): AssignmentStudentViewModel = get()

    fun getStudentAssignmentDetails(): StudentAssignmentDetails? = getViewModel().getStudentAssignmentDetails()

    fun getAssignmentDetails(): StudentAssignmentDetails? = getStudentAssignmentDetails()

    /**
     * Picks the result pages for the lesson type; null (type unknown) gives no result pages.
     */
    fun initResultTabs(lessonType: LessonType?) {
        resultTypes = AssignmentActivity.resultTypesOf(lessonType)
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
         * Replaces the result pages by those of activity.resultTypes (the student details page
         * stays) and shows page tab, or the details page when there is no such page any more.
         */
        @JvmStatic
        fun populateFragments(activity: AssignmentStudentActivity, tab: Int) {
            activity.viewPagerAdapter.replaceFragments(
                activity.resultTypes.map { ResultsByFragment.newInstance(it, activity.isBundleLesson) }
            )
            val target = if (tab < activity.viewPagerAdapter.itemCount) tab else 0
            activity.findCachedView<ViewPager2>(ViewIds.viewpager)?.setCurrentItem(target, false)
        }

        /**
         * Page 0 is the student details page; the others are titled by their result type.
         */
        @JvmStatic
        fun setTabTitle(activity: AssignmentStudentActivity, position: Int, view: TextView?) {
            view?.text = when (position) {
                0 -> activity.getString(R.string.assignment_details)
                else -> activity.resultTypes.getOrNull(position - 1)
                    ?.let { activity.getString(AssignmentActivity.resultTitleOf(it)) }
            }
        }
    }
}
