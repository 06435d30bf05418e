/*
 * Shows a classroom student's vocabulary as two pages, strong words then weak words, in a pager
 * that only the tabs can move. onCreate reads the student and the word counts from the launching
 * intent, builds the pager, links it to the tab row, titles the toolbar with the student's name
 * and then picks the starting tab. Tab index 0 means strong words and 1 means weak words, both
 * when the starting tab is chosen and in setTabTitle, so these indices must stay in the same order
 * as the fragment list.
 */
package com.belriria.classroom.classrooms

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.classroom.actions.VocabularyTabConfigurator
import androidx.viewpager2.widget.ViewPager2
import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import app.classroom.actions.ClassroomPagerAdapter
import app.classroom.actions.TabStyleListener2
import classroom.vocabulary.VocabularyFragment
import classroom.vocabulary.VocabularyScreenType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.classroom.view.custom.toolbar.configureToolbar
import com.belriria.network.entities.ClassroomStudent

class VocabularyActivity : BaseLocalizedActivity() {

    lateinit var viewPagerAdapter: ClassroomPagerAdapter
    /**
     * The value is overwritten in onCreate, where a missing extra defaults to false, so the weak
     * words tab opens.
     */
    private var isStrongWordsScreen = true
    @JvmField
    var strongWordsCount = 0
    @JvmField
    var weakWordsCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vocabulary)
        val classroomStudent = intent.getParcelableExtra<ClassroomStudent>("classroomStudent")
        isStrongWordsScreen = intent.getBooleanExtra("isStrongWordsScreen",false)
        strongWordsCount = intent.getIntExtra("strongWordsCount",0)
        weakWordsCount = intent.getIntExtra("weakWordsCount",0)
        viewPagerAdapter = ClassroomPagerAdapter(
            supportFragmentManager, lifecycle, listOf(
                VocabularyFragment(VocabularyScreenType.STRONG_WORDS),
                VocabularyFragment(VocabularyScreenType.WEAK_WORDS)
            )
        )
        findViewById<ViewPager2>(ViewIds.viewpager).adapter = viewPagerAdapter
        findViewById<TabLayout>(ViewIds.tabContainer)?.addOnTabSelectedListener(TabStyleListener2())
        // The mediator is attached after the pager has its adapter, so it makes one tab per page
        // and passes each tab and its position to VocabularyTabConfigurator.
        TabLayoutMediator(
            findViewById(ViewIds.tabContainer), findViewById(ViewIds.viewpager)) { tab: TabLayout.Tab, position: Int -> VocabularyTabConfigurator(this).onConfigureTab(tab, position)
        }.attach()
        findViewById<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            getString(
                R.string.student_vocabulary,
                getClassroomStudent().let { it?.student?.fullName ?: it?.name ?: "" }
            ),
            false,
            true,
            showDivider = false,
            titleGravity = Gravity.START
        )
        // Select the strong words tab or the weak words tab, depending on the screen that was opened
        if (isStrongWordsScreen){
            findViewById<TabLayout>(ViewIds.tabContainer)?.selectTab(findViewById<TabLayout>(ViewIds.tabContainer)?.getTabAt(0))
        } else {
            findViewById<TabLayout>(ViewIds.tabContainer)?.selectTab(findViewById<TabLayout>(ViewIds.tabContainer)?.getTabAt(1))
        }
        // Pages are changed only through the tabs, not by swiping
        findViewById<ViewPager2>(ViewIds.viewpager).isUserInputEnabled = false
    }

    /**
     * The extra is read again on each call rather than cached, so the result follows the
     * activity's current intent.
     */
    fun getClassroomStudent() = intent.getParcelableExtra<ClassroomStudent>("classroomStudent")

    companion object {
        // Index 0 gives the strong words title and 1 gives weak words, while any other index
        // clears the text, and a null view is ignored.
        fun setTabTitle(activity: VocabularyActivity, index: Int, view: TextView?) {
            view?.text = when (index) {
                0 -> activity.getString(R.string.strong_words)
                1 -> activity.getString(R.string.weak_words)
                else -> {
                    null
                }
            }
        }
    }
}
