/*
 * Shows a classroom's leaderboard as tabs over a ViewPager2. onCreate reads the classroom from the
 * intent and, only when it has an id, starts two loads through the view model. The first is
 * fetchWeeklyLeaderboards with arguments 0 and 4, which reports to a consumer holding the
 * activity. The second is an Rx fetchLeaderboard run on the IO scheduler and observed on the main
 * thread. TabLayoutMediator builds the tabs, and setTabTitle names them from weeklyLeaderboards.
 * The view model's state is replaced with a fresh one whenever the activity stops.
 */
package com.belriria.classroom.classrooms

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import app.classroom.actions.ClassroomPagerAdapter
import app.classroom.actions.LeaderboardDataConsumer
import app.classroom.actions.LeaderboardTabConfigurator
import app.classroom.actions.LeaderboardTabListener
import app.classroom.leaderboard.LeaderboardErrorConsumer
import app.classroom.leaderboard.LeaderboardSuccessConsumer
import app.classroom.leaderboard.LeaderboardViewModel
import app.classroom.leaderboard.LeaderboardViewState
import app.leaderboard.week.view.LeaderboardWeekFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.classroom.view.custom.toolbar.configureToolbar
import app.data.repository.fetchLeaderboard
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.leaderboard.WeeklyLeaderboard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

// The first tab is the current week; the others are titled from the loaded weekly leaderboards.
fun LeaderboardActivity.setTabTitle(position: Int, tabTitle: TextView?) {
    // Tab 0 is always titled "this week" and never reads the map.
    if (position == 0) {
        tabTitle?.text = getString(R.string.this_week)
        return
    }

    // Tabs are shifted by one, so tab 1 reads key 0 and tab 2 reads key 1; a null map or a missing
    // key gives an empty title.
    val currentWeek = weeklyLeaderboards?.get(position - 1)

    val title = if (currentWeek == null) {
        ""
    } else {
        val weekView = currentWeek.firstOrNull()

        // A key that maps to an empty list shows the leaderboard_more_page text instead of a date.
        if (weekView == null) {
            getString(R.string.leaderboard_more_page)
        } else {
            "${weekView.dateTitle.orEmpty()}"
        }
    }

    // A null tabTitle makes this a no-op.
    tabTitle?.text = title
}

class LeaderboardActivity : BaseLocalizedActivity() {

    /**
     * Null until set from outside; setTabTitle reads it, keyed by tab position minus one.
     */
    @JvmField
    var weeklyLeaderboards: Map<Int, List<WeeklyLeaderboard>>? = null

    /**
     * The view model is resolved lazily from Koin with the activity as parameter, the same
     * instance on every later access.
     */
    private val lazyController = lazy(LazyThreadSafetyMode.NONE) { get<LeaderboardViewModel> { parametersOf(this) } }

    private var fragments = listOf<Fragment>()

    lateinit var viewPagerAdapter: ClassroomPagerAdapter

    var currentClassroom: Classroom? = null

    var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leaderboard)
        // If the classroom or its id is null, neither fetch starts and the pages get no data from
        // here.
        currentClassroom = intent.getParcelableExtra("classroom")
        currentClassroom?.apply {
            id?.let {
                getClassroomController().fetchWeeklyLeaderboards(
                    it,
                    0,
                    4,
                    LeaderboardDataConsumer<Any>(this@LeaderboardActivity)
                )
                val controller = getClassroomController()
                // Work runs on the IO scheduler and results reach the success or error consumer on
                // the main thread, both built around the view model.
                val disposable = controller.classroomController.fetchLeaderboard(it, 10000)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LeaderboardSuccessConsumer(controller), LeaderboardErrorConsumer(controller))
                // The subscription is handed to the view model's addDisposable rather than kept by
                // the activity.
                controller.addDisposable(disposable)
            }
        }

        // The adapter gets the cached fragment list from getFragments, currently a single
        // LeaderboardWeekFragment.
        viewPagerAdapter = ClassroomPagerAdapter(supportFragmentManager, lifecycle, getFragments())

        getCachedView<ViewPager2>(ViewIds.leaderboardViewpager)!!.apply {
            // Setting the limit to the fragment count keeps every page alive off screen.
            offscreenPageLimit = getFragments().size
            adapter = viewPagerAdapter
        }
        getCachedView<TabLayout>(ViewIds.leaderboardTabContainer)?.addOnTabSelectedListener(
            LeaderboardTabListener(this)
        )
        // attach() is what creates one tab per adapter page and calls the configurator for each;
        // without it the TabLayout stays empty.
        TabLayoutMediator(
            getCachedView(ViewIds.leaderboardTabContainer)!!,
            getCachedView(ViewIds.leaderboardViewpager)!!,
            LeaderboardTabConfigurator(this)
        ).attach()
        getCachedView<CustomToolbar>(ViewIds.leaderboardToolbar)?.configureToolbar(
            resources.getString(R.string.class_leaderboard),
            showArrows = false,
            showTitle = true,
            gravity = Gravity.START
        )
        // Swiping is turned off, so pages change only through the tabs.
        getCachedView<ViewPager2>(ViewIds.leaderboardViewpager)!!.isUserInputEnabled = false
    }

    override fun onStop() {
        // A new default LeaderboardViewState is posted before the base class stops.
        getClassroomController().stateLiveData.value = LeaderboardViewState()
        super.onStop()
    }

    // Looks a view up once and keeps it cached by its id.
    fun <T : View> getCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view as? T
    }

    private fun getFragments(): List<Fragment> {
        // The list is built once and reused, so the adapter and the offscreen limit see the same
        // fragment instances.
        if (fragments.isEmpty()) {
            fragments = mutableListOf<Fragment>(LeaderboardWeekFragment())
        }

        return fragments
    }

    private fun getClassroomController() = lazyController.value

    /** The view model holding the loaded boards, shared with the week pages. */
    val leaderboardViewModel: LeaderboardViewModel
        get() = getClassroomController()

    /**
     * Gives Java callers a static entry point to the extension function.
     */
    companion object {
        /** setTabTitle as the Java tab configurator calls it. */
        @JvmStatic
        fun setTabTitle(activity: LeaderboardActivity, position: Int, tabTitle: TextView?) =
            activity.setTabTitle(position, tabTitle)
    }
}
