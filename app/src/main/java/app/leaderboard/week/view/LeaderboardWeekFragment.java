/*
 * Fragment that shows the weekly leaderboard. It inflates its layout and acts as the
 * LeaderboardWeekView that its presenter drives. The presenter is resolved lazily through Koin by
 * LeaderboardWeekPresenterProvider, which receives this fragment as its injection parameter. The
 * presenter calls setAdapter, setTitle, the visibility setters and showStudents to fill the views.
 * Views are found by id through a per-fragment cache that is cleared when the view is destroyed or
 * released. Each setter does nothing when its view cannot be found, for example before
 * onCreateView or after onDestroyView.
 */
package app.leaderboard.week.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.localization.BaseFragment;
import app.classroom.leaderboard.LeaderboardViewState;
import app.core.client.view.custom.leaderboard.LeaderboardAdapter;
import app.resources.ids.ViewIds;
import app.viewstate.ViewStateContract;

import com.belriria.classroom.view.custom.leaderboard.TopStudentsView;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.leaderboard.LeaderboardStudent;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeaderboardWeekFragment extends BaseFragment<LeaderboardViewState> implements LeaderboardWeekView {
    /**
     * Maps view ids to views found in the current root view; created on first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Resolved on first getValue; LazyThreadSafetyMode.NONE adds no locking, so access is expected
     * from a single thread.
     */
    public final Lazy presenter;

    public LeaderboardWeekFragment() {
        // Supplies this fragment as the injection parameter of the presenter.
        final class PresenterParameters extends Lambda implements Function0 {
            public PresenterParameters() {
                super(0);
            }

            @Override
            public Object invoke() {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(LeaderboardWeekFragment.this);
            }
        }
        PresenterParameters presenterParameters = new PresenterParameters();
        // A null qualifier asks Koin for the default definition of the contract.
        this.presenter = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new LeaderboardWeekPresenterProvider(this, null, presenterParameters));
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A cached null also falls through, so missing views are searched for again on each call.
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // Without a root view, null is returned and nothing is cached.
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap map = this._$_findViewCache;
        if (map != null) {
            // Clearing drops views of the destroyed hierarchy, so a recreated view is not served
            // stale references.
            map.clear();
        }
    }

    @Override
    public void onViewReleased() {
        // Clears the cache in the same way when the presenter releases the view.
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void setAdapter(LeaderboardAdapter leaderboardAdapter) {
        Intrinsics.checkNotNullParameter(leaderboardAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.weeklyLeaderboardList);
        if (recyclerView != null) {
            recyclerView.setAdapter(leaderboardAdapter);
        }
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.weeklyLeaderboardList);
        if (recyclerView2 != null) {
            // Orientation 1 is vertical and not reversed; each call installs a fresh layout
            // manager.
            recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        }
    }

    @Override
    public ViewStateContract<LeaderboardViewState> getPresenter() {
        // The first call triggers the Koin lookup through the provider.
        return (LeaderboardWeekPresenterContract) this.presenter.getValue();
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view.
        return layoutInflater.inflate(com.belriria.classroom.R.layout.fragment_leaderboard_week, viewGroup, false);
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.weeklyLeaderboardTitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        // 8 is View.GONE and 0 is View.VISIBLE; the content and the empty-state layout are always
        // shown the other way round.
        if (visible) {
            NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.contentContainer);
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(8);
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.leaderboardEmptyState);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(0);
                return;
            }
            return;
        }
        NestedScrollView nestedScrollView2 = (NestedScrollView) _$_findCachedViewById(ViewIds.contentContainer);
        if (nestedScrollView2 != null) {
            nestedScrollView2.setVisibility(0);
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ViewIds.leaderboardEmptyState);
        if (constraintLayout2 != null) {
            constraintLayout2.setVisibility(8);
        }
    }

    @Override
    public void setTopStudentsVisible(boolean visible) {
        TopStudentsView topStudentsView = (TopStudentsView) _$_findCachedViewById(ViewIds.weeklyLeaderboardTopStudents);
        if (topStudentsView != null) {
            topStudentsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setListVisible(boolean visible) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.weeklyLeaderboardList);
        if (recyclerView != null) {
            recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showStudents(List<LeaderboardStudent> studentList, Function1<? super Student, Unit> studentClickCallback) {
        Intrinsics.checkNotNullParameter(studentList, "studentList");
        Intrinsics.checkNotNullParameter(studentClickCallback, "studentClickCallback");
        TopStudentsView topStudentsView = (TopStudentsView) _$_findCachedViewById(ViewIds.weeklyLeaderboardTopStudents);
        if (topStudentsView != null) {
            // The callback is handed on to TopStudentsView so that a tap on a student can reach
            // the presenter.
            topStudentsView.bindStudents(studentList, studentClickCallback);
        }
    }
}
