/*
 * Fills the all-results screen from the AssignmentWrapper held by the host
 * AllResultParentActivity. It sorts the wrapper's student assignments with
 * StudentResultComparator, then builds a new StudentResultAdapter from that list, a
 * StudentSelectedHandler and the wrapper's isBundle and bundleLessonId, and hands it to the view.
 * Last, it sets the toolbar title. Each read of the host goes through getHostActivity and an
 * instanceof check, so a host of another type gives an empty list and default settings instead of
 * an exception.
 */
package app.assignment.allresult.presenter;

import android.os.Bundle;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.AllResultParentActivity;
import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.model.wrapper.AssignmentWrapper;
import com.belriria.classroom.view.custom.toolbar.CustomToolbar;
import com.belriria.network.entities.Assignment;

import app.resources.ids.ViewIds;
import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.classroom.actions.StudentResultComparator;
import app.assignment.allresult.StudentResultAdapter;
import app.assignment.allresult.contract.AllResultStateContract;
import app.assignment.allresult.contract.AllResultView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * The all-results list is built in saveState. setupViews, render and observeViewModel do nothing.
 */
public final class AssignmentAllResultPresenter
        extends BaseViewStatePresenter<AssignmentAllResultViewState>
        implements AllResultStateContract {
    /**
     * Public so that StudentSelectedHandler can reach the activity through presenter.view.
     */
    public AllResultView view;
    public AssignmentAllResultViewModel viewModel;

    /**
     * Passes view and viewModel to the base class and also keeps them in the typed fields, which
     * getView and getViewModel return.
     */
    public AssignmentAllResultPresenter(AllResultView view, AssignmentAllResultViewModel viewModel) {
        super(view, viewModel);
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void render(AssignmentAllResultViewState state) {
    }

    /**
     * Every call rebuilds the list, creates a new adapter and configures the toolbar again.
     * outState is neither read nor written.
     */
    @Override
    public void saveState(Bundle outState) {
        AllResultView resultView = this.view;
        androidx.appcompat.app.AppCompatActivity baseActivity = resultView.getHostActivity();
        AllResultParentActivity allResultParentActivity = baseActivity instanceof AllResultParentActivity ? (AllResultParentActivity) baseActivity : null;
        List results;
        if (allResultParentActivity != null) {
            AssignmentWrapper assignmentWrapper = allResultParentActivity.getAssignmentWrapper();
            Assignment assignment;
            List studentAssignments;
            // sortedWith returns a new list, so the wrapper's own list keeps its order.
            if (assignmentWrapper != null && (assignment = assignmentWrapper.getAssignment()) != null
                    && (studentAssignments = assignment.getStudentAssignments()) != null) {
                results = CollectionsKt.sortedWith(studentAssignments, new StudentResultComparator<>());
            } else {
                results = null;
            }
            // If the host, wrapper, assignment or list is missing, the result is an empty list.
            // The adapter never receives null, which getItemCount would throw on.
            if (results == null) {
                results = EmptyList.INSTANCE;
            }
        } else {
            results = EmptyList.INSTANCE;
        }
        StudentSelectedHandler selectedHandler = new StudentSelectedHandler(this);

        androidx.appcompat.app.AppCompatActivity baseActivity2 = this.view.getHostActivity();
        AllResultParentActivity allResultParentActivity2 = baseActivity2 instanceof AllResultParentActivity ? (AllResultParentActivity) baseActivity2 : null;
        // Falls back to false when the host or wrapper is missing.
        boolean isBundle = false;
        if (allResultParentActivity2 != null) {
            AssignmentWrapper assignmentWrapper = allResultParentActivity2.getAssignmentWrapper();
            if (assignmentWrapper != null) {
                isBundle = assignmentWrapper.isBundle();
            }
        }

        androidx.appcompat.app.AppCompatActivity baseActivity3 = this.view.getHostActivity();
        AllResultParentActivity allResultParentActivity3 = baseActivity3 instanceof AllResultParentActivity ? (AllResultParentActivity) baseActivity3 : null;
        AssignmentWrapper assignmentWrapper3;
        String bundleLessonId;
        // bundleLessonId falls back to null in the same cases where isBundle falls back to false.
        if (allResultParentActivity3 != null && (assignmentWrapper3 = allResultParentActivity3.getAssignmentWrapper()) != null) {
            bundleLessonId = assignmentWrapper3.getBundleLessonId();
        } else {
            bundleLessonId = null;
        }
        // One handler instance serves every row.
        StudentResultAdapter studentResultAdapter = new StudentResultAdapter(results, selectedHandler, isBundle, bundleLessonId);
        // The list is set before the toolbar step, so a host with no toolbar still shows results.
        resultView.setResults(studentResultAdapter);

        androidx.appcompat.app.AppCompatActivity baseActivity4 = this.view.getHostActivity();
        AllResultParentActivity assignmentActivity = baseActivity4 instanceof AllResultParentActivity ? (AllResultParentActivity) baseActivity4 : null;
        // The toolbar is configured only when the host is an AllResultParentActivity. Otherwise
        // the title is left as is.
        if (assignmentActivity != null) {
            String title = this.view.getActivity().getResources().getString(R.string.all_results);
            // The cast expects the view cached under ViewIds.toolbar to be a CustomToolbar. A null
            // lookup skips the configuration.
            CustomToolbar customToolbar = (CustomToolbar) assignmentActivity.findCachedView(ViewIds.toolbar);
            if (customToolbar != null) {
                // Only the title varies. The other arguments are fixed, and 8388611 is the value
                // of Gravity.START.
                customToolbar.configureToolbar(title, false, true, true, null, null, false, null, null, false, null, null, 8388611, true);
            }
        }

    }

    @Override
    public void setupViews() {
    }

    @Override
    public void observeViewModel() {
    }

    /**
     * Returns the same AllResultView, typed as its ActivityHost supertype.
     */
    @Override
    public ActivityHost getView() {
        return this.view;
    }

    /**
     * Returns the typed view model, which has held a loading state from its constructor on.
     */
    @Override
    public BaseViewModel<AssignmentAllResultViewState> getViewModel() {
        return this.viewModel;
    }
}
