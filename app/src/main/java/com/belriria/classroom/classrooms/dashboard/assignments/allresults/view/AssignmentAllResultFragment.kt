/*
 * Fragment that shows student results for an assignment as a vertical list, taking the adapter
 * from an injected contract that drives it through AllResultView.
 */
package com.belriria.classroom.classrooms.dashboard.assignments.allresults.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.localization.BaseFragment
import app.viewstate.ViewStateContract
import app.assignment.allresult.StudentResultAdapter
import app.assignment.allresult.contract.AllResultStateContract
import app.assignment.allresult.contract.AllResultView
import app.assignment.allresult.presenter.AssignmentAllResultViewState
import com.belriria.classroom.R
import kotlinx.android.synthetic.main.fragment_assignment_all_result.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class AssignmentAllResultFragment : BaseFragment<AssignmentAllResultViewState>(), AllResultView {

    /**
     * Koin resolves this lazily and passes the fragment in as a parameter, so the contract can
     * call back into setResults, and getPresenter returns it to the base class.
     */
    private val viewModel: AllResultStateContract by inject { parametersOf(this) }

    override fun setResults(adapter: StudentResultAdapter) {
        // The synthetic view stays null until the layout exists, so a call made before that does
        // nothing, and each call replaces the layout manager.
        studentResultList?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        studentResultList?.adapter = adapter
    }

    override fun getPresenter(): ViewStateContract<AssignmentAllResultViewState> = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_assignment_all_result, container, false)
}
