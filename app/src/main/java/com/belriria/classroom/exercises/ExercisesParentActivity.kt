/*
 * Hosts a two-page tabbed screen whose data comes from an ExercisesWrapper parcelable in the
 * launching intent. onCreate builds the pager adapter, links the tabs to the pager through
 * TabLayoutMediator, titles the toolbar with the current classroom name and disables swiping, so
 * pages change only through the tabs. Fragments can reach the classroom and student through the
 * public getters, which read the intent on each call. onActivityResult shows a confirmation
 * snackbar for one request and result code pair.
 */
package com.belriria.classroom.exercises

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds
import app.classroom.actions.ClassroomPagerAdapter
import app.base.localization.BaseLocalizedActivity
import exercises.tabs.ExercisesTabConfigurator
import exercises.tabs.ExercisesTabListener
import app.pelmetro.view.PelmeTroFragment
import search.library.SearchLibraryFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.classroom.R
import com.belriria.classroom.model.wrapper.ExercisesWrapper
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent

class ExercisesParentActivity : BaseLocalizedActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var viewPagerAdapter: ClassroomPagerAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode 201 together with resultCode 301 reaches the snackbar; every other pair
        // does nothing beyond the super call.
        when (requestCode) {
            201 -> {
                when (resultCode) {
                    301 -> {
                        // Both lookups use ?. so a layout without this view skips the snackbar
                        // silently.
                        findViewById<BottomSnackBar>(ViewIds.bottomSnackBar)?.apply {
                            setContent(
                                leftResId = null,
                                rightResId = null,
                                title = resources.getString(R.string.task_have_been_assigned),
                                titleStyleId = R.style.RobotoMedium14White,
                                buttonName = resources.getString(R.string.okay),
                                buttonStyleId = R.style.RobotoMedium14White,
                                colorResId = R.color.colorGreen
                            )
                        }
                        findViewById<BottomSnackBar>(ViewIds.bottomSnackBar)?.show()
                        return
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercises_parent)
        // The list order sets the page positions: 0 is SearchLibraryFragment and 1 is
        // PelmeTroFragment, and setTabText must use the same order.
        viewPagerAdapter = ClassroomPagerAdapter(
            fragmentManager = supportFragmentManager,
            lifecycle = lifecycle,
            fragments = listOf(
                SearchLibraryFragment(),
                PelmeTroFragment()
            )
        )
        val viewPager = findViewById<ViewPager2>(ViewIds.viewpager).apply {
            adapter = viewPagerAdapter
        }
        findViewById<TabLayout>(ViewIds.tabContainer)?.apply {
            addOnTabSelectedListener(ExercisesTabListener(this@ExercisesParentActivity))
        }
        val configurationStrategy = ExercisesTabConfigurator(this)
        // attach throws IllegalStateException if the ViewPager2 has no adapter, so it must come
        // after the adapter assignment above. The configurator is then called once for each page
        // to set up its tab.
        TabLayoutMediator(
            findViewById(ViewIds.tabContainer),
            viewPager,
            configurationStrategy
        ).attach()

        findViewById<CustomToolbar>(ViewIds.toolbar)?.apply {

            // The title is null when the intent carries no wrapper.
            configureToolbar(
                title = getExercisesWrapper()?.currentClassroom?.name,
                subtitle = false,
                leftButton = true,
                leftButtonResId = R.drawable.ic_close_gray,
                gravity = Gravity.START
            )
        }

        // Swiping is off, but the mediator still switches pages when a tab is selected.
        viewPager?.isUserInputEnabled = false

    }

    /**
     * Returns null when the intent has no "exercisesWrapper" extra, and the two getters below then
     * return null too.
     */
    fun getExercisesWrapper(): ExercisesWrapper? {
        return intent.getParcelableExtra("exercisesWrapper")
    }

    fun getCurrentClassroom(): Classroom? {
        return getExercisesWrapper()?.currentClassroom
    }

    fun getCurrentStudent(): ClassroomStudent? {
        return getExercisesWrapper()?.currentStudent
    }

    companion object {
        // Sets the title of the tab at the given position
        @JvmStatic
        fun setTabText(activity: ExercisesParentActivity, position: Int, view: TextView?) {
            // Any position other than 0 or 1 clears the text.
            view?.text = when (position) {
                0 -> activity.getString(R.string.search_library)
                1 -> activity.getString(R.string.saved_lessons)
                else -> null
            }
        }

    }
}
