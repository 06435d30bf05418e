package app.classroom.overview.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

import kotlin.Unit;

public interface ClassroomOverviewView extends ActivityHost {
	// The host activity as the hosting fragment returns it (Fragment.getActivity).
	androidx.fragment.app.FragmentActivity getActivity();

    LinearLayout getOverviewList();

    void applyNewAssignmentButton(ButtonBuilder buttonBuilder);

    void setNewAssignmentButtonVisible(boolean visible);

    void setEmptyStateVisible(boolean visible);

    /**
     * showAction is a boxed Boolean that may be null. The fragment passes it unchanged to the
     * empty state view.
     */
    void setEmptyStateActions(kotlin.jvm.functions.Function0<kotlin.Unit> actionForUsingDesktop, View.OnClickListener inviteStudentsClickListener, View.OnClickListener actionForNewAssignment, Boolean showAction);

    SwipeRefreshLayout getSwipeRefresh();

    // The overview list and the refresh layout under the names the refresh consumers use.
    default LinearLayout getSectionContainer() {
        return getOverviewList();
    }

    default SwipeRefreshLayout getSwipeRefreshLayout() {
        return getSwipeRefresh();
    }
}
