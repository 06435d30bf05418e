/*
 * Hosts the results list screen. It inflates its layout, exposes the views its presenter needs
 * through ResultsByFragmentView, and reads its result type and bundle-lesson flag from arguments
 * set by newInstance. The presenter is resolved from Koin on the first getPresenter call, with the
 * fragment itself as the definition parameter. View lookups go through a per-id cache that is
 * emptied when the view is destroyed or released, so later lookups reach the new view tree. The
 * setters skip any view they cannot find.
 */
package app.classroom.assignment.resultsby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.dashboard.assignments.resultsby.view.ResultByListEmptyView;
import com.belriria.classroom.model.ResultType;
import com.belriria.classroom.view.custom.button.CustomButton;

import app.resources.ids.ViewIds;
import app.base.localization.BaseFragment;
import app.viewstate.ViewStateContract;
import app.assignment.viewmodel.AssignmentViewState;
import app.classroom.assignment.resultsby.adapter.ResultByAdapter;
import app.dialog.button.ButtonBuilder;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultsByFragment extends
        BaseFragment<AssignmentViewState> implements
        ResultsByFragmentView {
    /**
     * Holds the ResultsByPresenter created through ComponentLookup. LazyThreadSafetyMode.NONE
     * means no locking, so it must first be read from a single thread.
     */
    public final Lazy presenter;
    /**
     * Maps view ids to found views. It is created on the first lookup and cleared together with
     * the view.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_assignment_results_by,
                container, false);
    }

    @Override
    public ViewStateContract getPresenter() {
        // The first call triggers the Koin lookup, and later calls return that same instance.
        return (ResultsByPresenter) this.presenter.getValue();
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            // Before a view exists, getView() is null, so the lookup returns null without caching
            // anything.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A missing view is stored as null. Because a null entry fails the check above, it is
            // searched for again on the next call.
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public TextView getRefreshButton() {
        return (TextView) findCachedView(ViewIds.refreshButton);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return (SwipeRefreshLayout) findCachedView(ViewIds.swipeRefreshLayout);
    }

    /**
     * Falls back to ResultType.TEST when there are no arguments or no "resultType" entry.
     */
    public ResultType getResultType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ResultType resultType = (ResultType) bundle.getParcelable("resultType");
            if (resultType != null) {
                return resultType;
            }
        }
        return ResultType.TEST;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the destroyed views, so a recreated view tree
        // is not served stale children.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewReleased() {
        // Empties the cache on this hook too, with the same effect as in onDestroyView.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {
        TextView refreshButton = (TextView) findCachedView(ViewIds.refreshButton);
        if (refreshButton != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
            refreshButton.setVisibility((visible) ? 0 : 8);
        }
    }

    /**
     * Returns false when there are no arguments or the key is absent.
     */
    public boolean isBundleLesson() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("isBundleLesson");
        }
        return false;
    }

    @Override
    public void setResultAdapter(ResultByAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        RecyclerView resultsDashboardView = (RecyclerView) findCachedView(ViewIds.resultList);
        if (resultsDashboardView != null) {
            getActivity();
            // Orientation 1 is vertical, and false keeps the normal top-to-bottom order. The
            // layout manager is set before the adapter is attached.
            resultsDashboardView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        }
        RecyclerView resultsDashboardView2 = (RecyclerView) findCachedView(ViewIds.resultList);
        if (resultsDashboardView2 != null) {
            resultsDashboardView2.setAdapter(adapter);
        }
    }

    @Override
    public void setEmptyView(ResultByListEmptyView emptyView) {
    }

    @Override
    public void showEmptyState(boolean show) {
        // Showing the empty state hides the list and the assign-practice button and paints the
        // refresh container gray. Hiding it restores the list and makes the container transparent,
        // but leaves the button's visibility unchanged. Callers must set that visibility
        // separately.
        if (show) {
            ResultByListEmptyView emptyView = (ResultByListEmptyView) findCachedView(ViewIds.emptyState);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }

            RecyclerView resultsDashboardView2 = (RecyclerView) findCachedView(ViewIds.resultList);
            if (resultsDashboardView2 != null) {
                resultsDashboardView2.setVisibility(View.GONE);
            }
            SwipeRefreshLayout refreshContainer2 = (SwipeRefreshLayout) findCachedView(ViewIds.swipeRefreshLayout);
            if (refreshContainer2 != null) {
                // The colour lookup uses getActivity(), so it needs the fragment to be attached.
                refreshContainer2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.grayScreenBackgroundColor));
            }
            CustomButton customButton3 = (CustomButton) findCachedView(ViewIds.assignPracticeButton);
            if (customButton3 != null) {
                customButton3.setVisibility(View.GONE);
            }

            return;
        }

        ResultByListEmptyView emptyView2 = (ResultByListEmptyView) findCachedView(ViewIds.emptyState);
        if (emptyView2 != null) {
            emptyView2.setVisibility(View.GONE);
        }
        RecyclerView resultsDashboardView3 = (RecyclerView) findCachedView(ViewIds.resultList);
        if (resultsDashboardView3 != null) {
            resultsDashboardView3.setVisibility(View.VISIBLE);
        }
        SwipeRefreshLayout refreshContainer3 = (SwipeRefreshLayout) findCachedView(ViewIds.swipeRefreshLayout);
        if (refreshContainer3 != null) {
            refreshContainer3.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.colorTransparent));
        }
    }


    @Override
    public void setAssignPracticeButtonVisible(boolean visible) {
        CustomButton assignPracticeButton;
        int i;
        // Both branches look up the same button and return early when it is absent. Only the
        // visibility constant differs.
        if (visible) {
            assignPracticeButton = (CustomButton) findCachedView(ViewIds.assignPracticeButton);
            if (assignPracticeButton != null) {
                i = View.VISIBLE;
            } else {
                return;
            }
        } else {
            assignPracticeButton = (CustomButton) findCachedView(ViewIds.assignPracticeButton);
            if (assignPracticeButton != null) {
                i = View.GONE;
            } else {
                return;
            }
        }
        assignPracticeButton.setVisibility(i);
    }

    @Override
    public void bindAssignPracticeButton(ButtonBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        CustomButton assignPracticeButton = (CustomButton) findCachedView(ViewIds.assignPracticeButton);
        if (assignPracticeButton != null) {
            assignPracticeButton.bind(builder);
        }
    }

    /**
     * Stores the arguments that getResultType and isBundleLesson read back. A fragment made with
     * the bare constructor falls back to TEST and false.
     */
    public static final ResultsByFragment newInstance(ResultType resultType, boolean isBundleLesson) {
        Intrinsics.checkNotNullParameter(resultType, "resultType");
        Bundle bundle = new Bundle();
        bundle.putParcelable("resultType", resultType);
        bundle.putBoolean("isBundleLesson", isBundleLesson);
        ResultsByFragment fragment = new ResultsByFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ResultsByFragment() {
        // Supplies the Koin definition parameters, namely the fragment itself, only when the lazy
        // lookup runs.
        final class Params extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(ResultsByFragment.this);
            }

            public Params() {
                super(0);
            }
        }

        // Nothing is resolved here, so constructing the fragment does not touch Koin until
        // getPresenter is called.
        this.presenter = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComponentLookup(this, null, new Params()));
    }
}
