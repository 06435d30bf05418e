/*
 * Shows the upcoming-lessons screen from fragment_upcoming_lessons. It implements ClassroomView so
 * that the injected LeaderboardContractView, built with this fragment as its Koin parameter and
 * also returned as the presenter, can hand over a lesson list adapter and the content of the
 * assign-full-lesson button. Both callbacks find their views by id and do nothing while the
 * fragment has no view.
 */
package com.belriria.classroom.classrooms.upcominglesson.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R
import app.base.localization.BaseFragment
import app.viewstate.ViewStateContract
import app.assignment.list.LessonListAdapter
import app.classroom.launcher.LessonsViewState
import app.classroom.contract.ClassroomView
import app.classroom.contract.LeaderboardContractView
import app.dialog.button.ButtonBuilder
import com.belriria.classroom.view.custom.button.CustomButton
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UpcomingLessonsFragment : BaseFragment<LessonsViewState>(), ClassroomView {
    private val viewModel: LeaderboardContractView by inject { parametersOf(this) }

    override fun getPresenter(): ViewStateContract<LessonsViewState> = viewModel

    override fun setAdapter(adapter: LessonListAdapter) {

        // Each call sets a new vertical layout manager and adapter on lessonList. Nothing happens
        // if lessonList is not in the current view.
        view?.findViewById<RecyclerView>(R.id.lessonList)?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        view?.findViewById<RecyclerView>(R.id.lessonList)?.adapter = adapter
    }

    override fun showAssignButton(builder: ButtonBuilder) {
        view?.findViewById<CustomButton>(R.id.assignFullLessonButton)?.bind(builder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_upcoming_lessons, container, false)
    }
}
