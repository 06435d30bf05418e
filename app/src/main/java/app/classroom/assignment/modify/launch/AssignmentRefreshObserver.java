/*
 * Handles the result of a request to update an assignment's statistics. The Boolean says whether
 * that update succeeded. On success it fills the results list with five loading placeholders,
 * hides the empty state and asks the view model to fetch the assignment again, passing an
 * AssignmentResultConsumer built around this observer. On failure it turns the refresh button into
 * a red error message whose refresh link retries the update through RetryLoadAction. Both paths
 * end by stopping the swipe-refresh spinner. The views, adapter and view model all come from the
 * presenter given at construction.
 */
package app.classroom.assignment.modify.launch;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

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

public final class AssignmentRefreshObserver<T> implements Consumer<Boolean> {
    /**
     * The presenter whose view, adapter and view model this observer drives. It is also passed to
     * the RetryLoadAction created on failure.
     */
    public final ResultsPresenter fragment;

    @Override
    public void accept(Boolean isUpdated) {
        // A null value fails here with an exception before either branch runs.
        Intrinsics.checkNotNullExpressionValue(isUpdated, "isUpdated");
        if (isUpdated.booleanValue()) {
            AppCompatActivity baseActivity = fragment.view.getHostActivity();
            // Only an AssignmentActivity host carries the assignment whose id is needed. Any other
            // host is treated as absent, so the success branch does nothing.
            if (!(baseActivity instanceof AssignmentActivity)) {
                baseActivity = null;
            }
            AssignmentActivity activity = (AssignmentActivity) baseActivity;
            if (activity != null) {
                Assignment assignment = activity.assignment;
                if (assignment != null) {
                    String id = assignment.getId();
                    if (id != null) {
                        // Five placeholder rows, each built with RESULT_BY_LOADING_ITEM.
                        // ResultByAdapter.getItemViewType checks that constant to draw a loading
                        // row instead of a result.
                        List<ResultBy> emptyDataSet = CollectionsKt.listOf(new ResultBy[]{
                                new ResultBy(null, null, null, null, ResultBy.RESULT_BY_LOADING_ITEM),
                                new ResultBy(null, null, null, null, ResultBy.RESULT_BY_LOADING_ITEM),
                                new ResultBy(null, null, null, null, ResultBy.RESULT_BY_LOADING_ITEM),
                                new ResultBy(null, null, null, null, ResultBy.RESULT_BY_LOADING_ITEM),
                                new ResultBy(null, null, null, null, ResultBy.RESULT_BY_LOADING_ITEM)
                        });
                        ResultByAdapter resultByAdapter = fragment.adapter;
                        // The presenter must have set its adapter first. If it has not, this
                        // throws UninitializedPropertyAccessException naming "adapter".
                        if (resultByAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(emptyDataSet, "dataSet");
                        resultByAdapter.results = emptyDataSet;
                        // The whole list reference is replaced, so a full data-set change notice
                        // is needed for the RecyclerView to rebind every row.
                        resultByAdapter.notifyDataSetChanged();
                        // Hides the empty-state view and shows the list, so the placeholders are
                        // visible while the fetch runs.
                        fragment.view.showEmptyState(false);
                        // The fetched assignment goes to an AssignmentResultConsumer that wraps
                        // this observer.
                        fragment.viewModel.fetchAssignment(id, new AssignmentResultConsumer<>(this), true);
                    }
                }
            }
        } else {
            TextView refreshTextView = fragment.view.getRefreshButton();
            if (refreshTextView != null) {
                // Restyles the refresh button with the red error text appearance before the
                // highlighter is applied.
                TextViewCompat.setTextAppearance(refreshTextView, R.style.RobotoRegular12Red);
                SpanHighlighter.Highlighter highlighter = SpanHighlighter.highlighter;
                String sourceText = fragment.view.getActivity().getResources().getString(R.string.update_stats_error);
                Intrinsics.checkNotNullExpressionValue(sourceText, "view.getContext().resour…tring.update_stats_error)");
                String stringForSpan = fragment.view.getActivity().getResources().getString(R.string.refresh);
                Intrinsics.checkNotNullExpressionValue(stringForSpan, "view.getContext().resour\u2026tString(R.string.refresh)");
                // Hands the highlighter the update_stats_error text for this button, plus one span
                // spec for the refresh string: blue colour, medium font and RetryLoadAction as its
                // click action.
                highlighter.highlight(
                        refreshTextView,
                        sourceText,
                        CollectionsKt.listOf(new StringForSpan(
                                stringForSpan,
                                R.color.colorBlue,
                                new RetryLoadAction(fragment),
                                R.font.roboto_medium,
                                false
                        ))
                );
            }
        }
        // This runs after both branches. The spinner therefore stops on success, on failure, and
        // when the success branch found no assignment id.
        SwipeRefreshLayout refreshLayout = fragment.view.getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public AssignmentRefreshObserver(ResultsPresenter presenter) {
        this.fragment = presenter;
    }
}
