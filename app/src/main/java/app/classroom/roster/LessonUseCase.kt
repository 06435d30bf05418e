package app.classroom.roster

import androidx.fragment.app.Fragment
import app.base.localization.ActivityHost
import app.classroom.leaderboard.LeaderboardViewModel
import app.classroom.leaderboard.LeaderboardViewState
import app.core.client.view.custom.leaderboard.LeaderboardAdapter
import app.leaderboard.week.view.LeaderboardWeekPresenterContract
import app.leaderboard.week.view.LeaderboardWeekView
import app.viewstate.BaseViewModel
import app.viewstate.BaseViewStatePresenter
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.LeaderboardActivity

/**
 * Presenter of one weekly leaderboard page (LeaderboardWeekFragment), built by LessonDefinition
 * with the page's view and the activity's LeaderboardViewModel. The page's position in the
 * leaderboard pager decides what it shows: page 0 is this week's class board (every student in
 * the list), page n is the week the history loaded under key n - 1 (its champions as the top
 * three). A page with nothing to show gets the empty state.
 */
class LessonUseCase(@JvmField val screen: LeaderboardWeekView, private val leaderboardViewModel: LeaderboardViewModel) :
    BaseViewStatePresenter<LeaderboardViewState>(screen, leaderboardViewModel), LeaderboardWeekPresenterContract {

    override fun getView(): ActivityHost = screen

    /** The leaderboard activity's view model, which holds the loaded boards; else the given one. */
    override fun getViewModel(): BaseViewModel<LeaderboardViewState> =
        (screen.hostActivity as? LeaderboardActivity)?.leaderboardViewModel ?: leaderboardViewModel

    override fun setupViews() {
    }

    override fun observeViewModel() {
    }

    override fun render(data: LeaderboardViewState) {
        val activity = screen.hostActivity as? LeaderboardActivity ?: return
        val position = activity.viewPagerAdapter.fragments.indexOf(screen as? Fragment)
        if (position < 0) return

        if (position == 0) {
            screen.setTitle(activity.getString(R.string.this_week))
            screen.setTopStudentsVisible(false)
            // Null while the current board is still loading.
            val students = data.classroomLeaderboard?.result ?: return
            screen.setEmptyStateVisible(students.isEmpty())
            screen.setListVisible(students.isNotEmpty())
            screen.setAdapter(LeaderboardAdapter(students, StudentSelectHandler(this), 1))
        } else {
            // Null while the history is still loading.
            val weeks = data.weeklyLeaderboardMap ?: return
            val week = weeks[position - 1]?.firstOrNull()
            val champions = week?.champions.orEmpty()
            screen.setTitle(week?.mainTitle.orEmpty())
            screen.setListVisible(false)
            screen.setEmptyStateVisible(champions.isEmpty())
            screen.setTopStudentsVisible(champions.isNotEmpty())
            screen.showStudents(champions, StudentSelectHandler(this))
        }
    }
}
