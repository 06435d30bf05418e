/*
 * Fragment that inflates the classroom assignments layout and carries out the AssignmentsView
 * operations by finding child views by id and changing them. Its presenter is built lazily on the
 * first getPresenter call by AssignmentsFragmentPresenterFactory. That factory receives this
 * fragment and a provider that wraps the fragment in Koin definition parameters. Every operation
 * looks up views through findCachedView, whose HashMap cache is cleared in onDestroyView and
 * onViewReleased. Each operation skips silently when its target view cannot be found, for example
 * before onCreateView or after the view is destroyed.
 */
package app.assignment.list2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ids.ViewIds;
import app.assignment.ui.ClassroomAssignmentsViewState;
import app.base.localization.BaseFragment;
import app.viewstate.ViewStateContract;
import app.dialog.button.ButtonBuilder;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.dashboard.AssignmentListEmptyView;
import com.belriria.classroom.view.custom.button.CustomButton;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssignmentsFragment extends BaseFragment<ClassroomAssignmentsViewState> implements AssignmentsView {

	/**
	 * Maps a view id to the View found for it. It is created on first lookup and emptied whenever
	 * the view hierarchy goes away, so no View from a destroyed layout is handed back.
	 */
	public HashMap viewCache;

	/**
	 * Resolved only in getPresenter. It is built with LazyThreadSafetyMode.NONE, so the first
	 * resolution is not synchronized and should happen on one thread.
	 */
	public final kotlin.Lazy presenterLazy;

	@Override
	public ViewStateContract getPresenter() {
		kotlin.Lazy presenter = this.presenterLazy;

		return (AssignmentsPresenter) presenter.getValue();
	}

	/**
	 * Returns the cached View for an id, or searches the fragment's root view and caches what it
	 * finds. A miss stores null, so the next call searches again.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View result = (View) this.viewCache.get(id);
		if (result == null) {
			// With no root view this returns null without caching, so a later call made once the
			// view exists can still succeed.
			View mRoot = getView();
			if (mRoot == null) {
				return null;
			}

			result = mRoot.findViewById(id);
			this.viewCache.put(id, result);
		}

		return result;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	public AssignmentsFragment() {
		final class OwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
			@Override
			public Object invoke() {
				return org.koin.core.parameter.DefinitionParametersKt.parametersOf(AssignmentsFragment.this);
			}

			public OwnerProvider() {
				super(0);
			}
		}

		OwnerProvider ownerProvider = new OwnerProvider();
		this.presenterLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AssignmentsFragmentPresenterFactory(this, null, ownerProvider));
	}

	@Override
	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return (SwipeRefreshLayout) this.findCachedView(ViewIds.swipeRefreshLayout);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_classroom_assignments, container, false);
	}

	@Override
	public void onViewReleased() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	@Override
	public void setButtonBuilder(ButtonBuilder buttonBuilder) {
		Intrinsics.checkNotNullParameter(buttonBuilder, "buttonBuilder");
		CustomButton newAssignmentButton = (CustomButton) this.findCachedView(ViewIds.newAssignmentButton);
		if (newAssignmentButton != null) {
			newAssignmentButton.bind(buttonBuilder);
		}

	}

	@Override
	public void setNewAssignmentButtonVisible(boolean visible) {
		CustomButton newAssignmentButton;
		int visibility;
		if (visible) {
			newAssignmentButton = (CustomButton) this.findCachedView(ViewIds.newAssignmentButton);
			if (newAssignmentButton == null) {
				return;
			}

			// 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space in the
			// layout.
			visibility = 0;
		} else {
			newAssignmentButton = (CustomButton) this.findCachedView(ViewIds.newAssignmentButton);
			if (newAssignmentButton == null) {
				return;
			}

			visibility = 8;
		}

		newAssignmentButton.setVisibility(visibility);
	}

	@Override
	public void showEmptyState(kotlin.jvm.functions.Function0<Unit> actionForUsingDesktop, View.OnClickListener actionForNewAssignment, Boolean showDesktopAction) {
		Intrinsics.checkNotNullParameter(actionForUsingDesktop, "actionForUsingDesktop");
		Intrinsics.checkNotNullParameter(actionForNewAssignment, "actionForNewAssignment");
		AssignmentListEmptyView assignmentsEmptyState = (AssignmentListEmptyView) this.findCachedView(ViewIds.assignmentsEmptyState);
		if (assignmentsEmptyState != null) {
			// Mask 2 leaves the second argument at its default value.
			assignmentsEmptyState.bindActions(actionForUsingDesktop, null, actionForNewAssignment, showDesktopAction);
		}

	}

	@Override
	public void setAdapterAndLayoutManager(AssignmentListAdapter adapter, LinearLayoutManager layoutManager) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
		// The layout manager is set before the adapter. The second lookup below is served from the
		// cache.
		RecyclerView assignmentList = (RecyclerView) this.findCachedView(ViewIds.assignmentList);
		if (assignmentList != null) {
			assignmentList.setLayoutManager(layoutManager);
		}

		assignmentList = (RecyclerView) this.findCachedView(ViewIds.assignmentList);
		if (assignmentList != null) {
			assignmentList.setAdapter(adapter);
		}

	}

	@Override
	public void setEmptyStateVisible(boolean visible) {
		// The empty state and the list are always toggled opposite to each other. true shows the
		// empty view and removes the list from layout, and false does the reverse.
		if (visible) {
			AssignmentListEmptyView assignmentsEmptyState = (AssignmentListEmptyView) this.findCachedView(ViewIds.assignmentsEmptyState);
			if (assignmentsEmptyState != null) {
				assignmentsEmptyState.setVisibility(0);
			}

			RecyclerView assignmentList = (RecyclerView) this.findCachedView(ViewIds.assignmentList);
			if (assignmentList != null) {
				assignmentList.setVisibility(8);
			}
		} else {
			AssignmentListEmptyView emptyState = (AssignmentListEmptyView) this.findCachedView(ViewIds.assignmentsEmptyState);
			if (emptyState != null) {
				emptyState.setVisibility(8);
			}

			RecyclerView list = (RecyclerView) this.findCachedView(ViewIds.assignmentList);
			if (list != null) {
				list.setVisibility(0);
			}
		}

	}
}
