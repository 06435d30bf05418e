/*
 * Fragment that inflates the classroom overview layout and gives a presenter access to its child
 * views: the overview list, the swipe refresh layout, the new-assignment button and the
 * empty-state view. Views are found by id through a lazily created cache, and that cache is
 * emptied both in onDestroyView and in onViewReleased. Emptying it keeps views from a torn-down
 * hierarchy from being handed out again. The presenter is resolved lazily through Koin, with this
 * fragment passed as its parameter.
 */
package app.classroom.overview.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.localization.BaseFragment;
import app.classroom.overview.ClassroomOverviewViewState;
import app.dialog.button.ButtonBuilder;
import app.resources.ids.ViewIds;
import app.viewstate.ViewStateContract;

import com.belriria.classroom.classrooms.dashboard.AssignmentListEmptyView;
import com.belriria.classroom.view.custom.button.CustomButton;

import java.util.HashMap;

import kotlin.Unit;

public final class ClassroomOverviewFragment extends BaseFragment<ClassroomOverviewViewState> implements ClassroomOverviewView {
    public HashMap viewCache;
    public final kotlin.Lazy presenterLazy;

    @Override
    public ViewStateContract getPresenter() {
        // The first call runs the provider and builds the presenter; LazyThreadSafetyMode.NONE
        // adds no locking, so every call has to come from the same thread.
        return (ClassroomOverviewPresenter) this.presenterLazy.getValue();
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // Ids are boxed to Integer keys; a miss here covers both an unseen id and one stored as
        // null before.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView returns or after the view is gone there is no root, so the
            // method returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // When the layout has no view with this id, null is stored, and the next call simply
            // searches again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public LinearLayout getOverviewList() {
        return (LinearLayout) this.findViewCached(ViewIds.overviewList);
    }

    @Override
    public void onViewReleased() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void applyNewAssignmentButton(ButtonBuilder buttonBuilder) {
        CustomButton button = (CustomButton) this.findViewCached(ViewIds.newAssignmentButton);
        if (button != null) {
            button.bind(buttonBuilder);
        }

    }

    @Override
    public void setNewAssignmentButtonVisible(boolean visible) {
        if (visible) {
            CustomButton button = (CustomButton) this.findViewCached(ViewIds.newAssignmentButton);
            if (button == null) {
                return;
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden button also gives up its layout
            // space.
            button.setVisibility(0);
        } else {
            CustomButton button = (CustomButton) this.findViewCached(ViewIds.newAssignmentButton);
            if (button == null) {
                return;
            }

            button.setVisibility(8);
        }

    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        AssignmentListEmptyView emptyState;
        LinearLayout overviewList;
        if (visible) {
            emptyState = (AssignmentListEmptyView) this.findViewCached(ViewIds.emptyState);
            if (emptyState != null) {
                // Empty state and list are always toggled as a pair, one visible (0) and one
                // View.INVISIBLE (4). INVISIBLE keeps the hidden view's space in the layout.
                emptyState.setVisibility(0);
            }

            overviewList = (LinearLayout) this.findViewCached(ViewIds.overviewList);
            if (overviewList != null) {
                overviewList.setVisibility(4);
            }
        } else {
            emptyState = (AssignmentListEmptyView) this.findViewCached(ViewIds.emptyState);
            if (emptyState != null) {
                emptyState.setVisibility(4);
            }

            overviewList = (LinearLayout) this.findViewCached(ViewIds.overviewList);
            if (overviewList != null) {
                overviewList.setVisibility(0);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // parent itself.
        return inflater.inflate(com.belriria.classroom.R.layout.fragment_classroom_overview, parent, false);
    }

    @Override
    public void setEmptyStateActions(kotlin.jvm.functions.Function0<kotlin.Unit> actionForUsingDesktop, View.OnClickListener inviteStudentsClickListener, View.OnClickListener actionForNewAssignment, Boolean showAction) {
        AssignmentListEmptyView emptyState = (AssignmentListEmptyView) this.findViewCached(ViewIds.emptyState);
        if (emptyState != null) {
            // If the view is not there yet, the actions are dropped rather than kept for later
            // binding.
            emptyState.bindActions(actionForUsingDesktop, inviteStudentsClickListener, actionForNewAssignment, showAction);
        }

    }

    @Override
    public SwipeRefreshLayout getSwipeRefresh() {
        return (SwipeRefreshLayout) this.findViewCached(ViewIds.swipeRefresh);
    }

    public ClassroomOverviewFragment() {
        // Hands this fragment to the injected presenter as its parameter.
        final class PresenterParameters extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(ClassroomOverviewFragment.this);
            }

            public PresenterParameters() {
                super(0);
            }
        }
        PresenterParameters parameters = new PresenterParameters();
        // The provider receives this fragment, null and the parameter function. Nothing is
        // resolved until getPresenter is first called.
        this.presenterLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ClassroomOverviewPresenterProvider(this, null, parameters));
    }
}
