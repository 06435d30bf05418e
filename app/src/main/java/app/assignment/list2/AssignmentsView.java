/*
 * Declares what the assignments screen must offer beyond ActivityHost. This covers its
 * swipe-refresh layout, binding and showing the new-assignment button, and installing the list's
 * adapter and layout manager. It also covers switching between the list and an empty state with
 * desktop and new-assignment actions.
 */
package app.assignment.list2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

import kotlin.Unit;

public interface AssignmentsView extends ActivityHost {

	SwipeRefreshLayout getSwipeRefreshLayout();

	void setButtonBuilder(ButtonBuilder buttonBuilder);

	/**
	 * Forwards to setButtonBuilder, so implementers only need to supply that method.
	 */
	default void setupActionButton(ButtonBuilder buttonBuilder) {
		setButtonBuilder(buttonBuilder);
	}

	/**
	 * The host activity (fragments answer with their own context).
	 */
	android.content.Context getContext();

	void setNewAssignmentButtonVisible(boolean visible);

	void showEmptyState(kotlin.jvm.functions.Function0<Unit> actionForUsingDesktop, View.OnClickListener actionForNewAssignment, Boolean showDesktopAction);

	void setAdapterAndLayoutManager(AssignmentListAdapter adapter, LinearLayoutManager layoutManager);

	void setEmptyStateVisible(boolean visible);
}
