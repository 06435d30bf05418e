package app.classroom.assignment.modify.launch;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.model.StringForSpan;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.ResultBy;

import app.classroom.assignment.resultsby.adapter.ResultByAdapter;
import app.ui.text.SpanHighlighter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AssignmentRefreshObserver<T> implements g0.c.s.b {
    public final ResultsPresenter fragment;

    @Override
    public void g(Object value) {
        Boolean isUpdated = (Boolean) value;
        Intrinsics.b(isUpdated, "isUpdated");
        if (isUpdated.booleanValue()) {
            d0.b.k.j baseActivity = fragment.view.getActivity();
            if (!(baseActivity instanceof AssignmentActivity)) {
                baseActivity = null;
            }
            AssignmentActivity activity = (AssignmentActivity) baseActivity;
            if (activity != null) {
                Assignment assignment = activity.assignment;
                if (assignment != null) {
                    String id = assignment.getId();
                    if (id != null) {
                        List<ResultBy> emptyDataSet = g0.c.t.j.c.x2(new ResultBy[]{
                                new ResultBy(null, null, null, null, "-1", 15, null),
                                new ResultBy(null, null, null, null, "-1", 15, null),
                                new ResultBy(null, null, null, null, "-1", 15, null),
                                new ResultBy(null, null, null, null, "-1", 15, null),
                                new ResultBy(null, null, null, null, "-1", 15, null)
                        });
                        ResultByAdapter resultByAdapter = fragment.adapter;
                        if (resultByAdapter == null) {
                            Intrinsics.m("adapter");
                            throw null;
                        }
                        Intrinsics.f(emptyDataSet, "dataSet");
                        resultByAdapter.results = emptyDataSet;
                        resultByAdapter.a_5.b();
                        fragment.view.showEmptyState(false);
                        fragment.viewModel.loadResults(id, new AssignmentResultConsumer<>(this), true);
                    }
                }
            }
        } else {
            TextView refreshTextView = fragment.view.getRefreshButton();
            if (refreshTextView != null) {
                c0.a.b.b.a.r0(refreshTextView, R.style.RobotoRegular12Red);
                SpanHighlighter.Highlighter highlighter = SpanHighlighter.highlighter;
                String sourceText = fragment.view.getActivity().getResources().getString(R.string.update_stats_error);
                Intrinsics.b(sourceText, "view.getContext().resour…tring.update_stats_error)");
                String stringForSpan = fragment.view.getActivity().getResources().getString(R.string.refresh);
                Intrinsics.b(stringForSpan, "view.getContext().resour\u2026tString(R.string.refresh)");
                highlighter.highlight(
                        refreshTextView,
                        sourceText,
                        g0.c.t.j.c.w2(new StringForSpan(
                                stringForSpan,
                                R.color.colorBlue,
                                new RetryLoadAction(fragment),
                                R.font.roboto_medium,
                                false,
                                16,
                                null
                        ))
                );
            }
        }
        SwipeRefreshLayout refreshLayout = fragment.view.getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public AssignmentRefreshObserver(ResultsPresenter presenter) {
        this.fragment = presenter;
    }
}
