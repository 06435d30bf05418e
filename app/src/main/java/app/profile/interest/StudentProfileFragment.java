/*
 * Fragment that shows a student profile: vocabulary stats, a time-spent column chart, a grid of
 * interests and an assign-practice button, all driven by a ProfilePresenter. The presenter comes
 * from Koin on first use and receives this fragment as its parameter, so it can call the
 * StudentProfileView setters implemented here. Each setter finds its view through
 * findCachedViewById, which looks up ids in the current root view and caches them in viewCache.
 * The cache is cleared when the view is destroyed or released, so no views from an old hierarchy
 * are returned. Setters do nothing when the view is absent, so the presenter should call them only
 * while a view exists.
 */
package app.profile.interest;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.classroom.view.custom.chart.ColumnChart;
import com.belriria.classroom.view.custom.vocabulary.VocabularyStatView;
import com.belriria.network.entities.Usage;

import app.base.localization.BaseFragment;
import app.classroom.skills.overview.StudentProfileViewState;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.resources.ids.ViewIds;
import app.viewstate.ViewStateContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class StudentProfileFragment extends BaseFragment<StudentProfileViewState> implements StudentProfileView {

    // Presenter is resolved lazily, with this fragment handed over as a parameter
    public final Lazy presenterLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ProfilePresenter>() {
        // Runs once, on the first getValue(); NONE mode uses no locking, so first access must
        // happen on a single thread.
        @Override
        public final ProfilePresenter invoke() {
            final ComponentCallbacks componentCallbacks = StudentProfileFragment.this;
            final org.koin.core.qualifier.Qualifier qualifier = null;
            final Function0 parameters = new Function0() {
                @Override
                public Object invoke() {
                    return org.koin.core.parameter.DefinitionParametersKt.parametersOf(StudentProfileFragment.this);
                }
            };
            // Koin resolves ProfilePresenter by its Kotlin class with no qualifier; the parameters
            // function supplies this fragment to the definition.
            return (ProfilePresenter) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ProfilePresenter.class), qualifier, parameters);
        }
    });

    /** {@inheritDoc} */
    @Override
    public ViewStateContract getPresenter() {
        // Reading the value here triggers the lazy resolution on the first call.
        return (ProfilePresenter) presenterLazy.getValue();
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_student_profile, container, false);
    }

    /** {@inheritDoc} */
    @Override
    public void setVocabularyLoading(boolean isLoading) {
        // Both branches apply the same flag to the vocabulary stats and the time-spent chart, so
        // they show or hide their loading states together.
        if (isLoading) {
            VocabularyStatView vocabularyStatView = (VocabularyStatView) findCachedViewById(ViewIds.vocabularyStats);
            if (vocabularyStatView != null) {
                vocabularyStatView.setLoadingStateVisibility(true);
            }

            ColumnChart columnChart = (ColumnChart) findCachedViewById(ViewIds.timeSpentChartView);
            if (columnChart != null) {
                columnChart.setLoadingStateVisibility(true);
            }
        } else {
            VocabularyStatView vocabularyStatView = (VocabularyStatView) findCachedViewById(ViewIds.vocabularyStats);
            if (vocabularyStatView != null) {
                vocabularyStatView.setLoadingStateVisibility(false);
            }

            ColumnChart columnChart = (ColumnChart) findCachedViewById(ViewIds.timeSpentChartView);
            if (columnChart != null) {
                columnChart.setLoadingStateVisibility(false);
            }
        }
    }

    @Override
    public void setVocabularyInfoClickListener(@NonNull View.OnClickListener clickListener) {
        FrameLayout vocabularyInfoButton = (FrameLayout) findCachedViewById(ViewIds.vocabularyInfoButton);
        if (vocabularyInfoButton != null) {
            vocabularyInfoButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setAssignButtonStyle(ButtonStyle style) {
        CustomButton customButton = (CustomButton) findCachedViewById(ViewIds.assignWeakVocabularyPracticeButton);
        if (customButton != null) {
            customButton.setButtonStyle(style);
        }
    }

    @Override
    public ConstraintLayout getInterestListRoot() {
        // May return null when there is no root view or the id is absent.
        return (ConstraintLayout) findCachedViewById(ViewIds.interestListRoot);
    }

    @Override
    public void setVocabularyLayoutParams(@NonNull LinearLayout.LayoutParams params) {
        ConstraintLayout vocabularyContainer = (ConstraintLayout) findCachedViewById(ViewIds.vocabularyContainer);
        if (vocabularyContainer != null) {
            vocabularyContainer.setLayoutParams(params);
        }
    }

    @Override
    public void setTimeSpentLayoutParams(@NonNull LinearLayout.LayoutParams params) {
        ConstraintLayout timeSpentContainer = (ConstraintLayout) findCachedViewById(ViewIds.timeSpentContainer);
        if (timeSpentContainer != null) {
            timeSpentContainer.setLayoutParams(params);
        }
    }

    @Override
    public void setTopicOfInterestLayoutParams(@NonNull LinearLayout.LayoutParams params) {
        ConstraintLayout topicOfInterestContainer = (ConstraintLayout) findCachedViewById(ViewIds.topicOfInterestContainer);
        if (topicOfInterestContainer != null) {
            topicOfInterestContainer.setLayoutParams(params);
        }
    }

    @Override
    public void setTopicOfInterestVisible(boolean shouldVisible) {
        ConstraintLayout container = (ConstraintLayout) findCachedViewById(ViewIds.topicOfInterestContainer);
        if (container != null) {
            // GONE removes the container from layout, so the space it took is given to the views
            // around it.
            container.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return (SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout);
    }

    @Override
    public void setTopicOfInterestInfoClickListener(@NonNull View.OnClickListener clickListener) {
        FrameLayout topicOfInterestInfoButton = (FrameLayout) findCachedViewById(ViewIds.topicOfInterestInfoButton);
        if (topicOfInterestInfoButton != null) {
            topicOfInterestInfoButton.setOnClickListener(clickListener);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onViewReleased() {
        // Clearing the cache drops the views of the released hierarchy; the next lookup fetches
        // them again from the new root.
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public void setAssignButtonBuilder(@NonNull ButtonBuilder buttonBuilder) {
        CustomButton customButton = (CustomButton) findCachedViewById(ViewIds.assignWeakVocabularyPracticeButton);
        if (customButton != null) {
            customButton.bind(buttonBuilder);
        }
    }

    @Override
    public void setTopicOfInterestTitle(@Nullable String title) {
        TextView topicOfInterestTitle = (TextView) findCachedViewById(ViewIds.topicOfInterestTitle);
        if (topicOfInterestTitle != null) {
            topicOfInterestTitle.setText(title);
        }
    }

    @Override
    public void setVocabularyStats(int strongWordsCount, int weakWordsCount) {
        VocabularyStatView statView = (VocabularyStatView) findCachedViewById(ViewIds.vocabularyStats);
        if (statView != null) {
            statView.updateWordCounts(strongWordsCount, weakWordsCount);
        }
    }

    @Override
    public void setVocabularyStatsClickListeners(int strongWordsCount,
                                                 int weakWordsCount,
                                                 @NonNull View.OnClickListener actionForStrongWordsButton,
                                                 @NonNull View.OnClickListener actionForWeakWordsButton) {
        VocabularyStatView statView = (VocabularyStatView) findCachedViewById(ViewIds.vocabularyStats);
        if (statView != null) {
            statView.setWordsData(strongWordsCount, weakWordsCount, actionForStrongWordsButton, actionForWeakWordsButton);
        }
    }

    /**
     * Maps an autoboxed view id to its View (or to null if the lookup failed); it is created on
     * the first lookup.
     */
    public HashMap viewCache;

    /** {@inheritDoc} */
    @Override
    public void onDestroyView() {
        // The cache is cleared after the framework tears the view down, because the cached views
        // belong to the destroyed hierarchy.
        super.onDestroyView();
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    // Looks views up in the fragment's root view once and caches them by id
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        // Both a missing key and a stored null give null here, so a failed lookup is tried again
        // on the next call.
        View viewObj = (View) this.viewCache.get(viewId);
        if (viewObj == null) {
            // getView() is null before onCreateView returns and after the view is destroyed; in
            // that case nothing is cached and null is returned.
            View view = getView();
            if (view != null) {
                viewObj = view.findViewById(viewId);
                this.viewCache.put(viewId, viewObj);
            }
            else
                viewObj = null;
        }
        return viewObj;
    }

    @Override
    public LinearLayout getSkillStatContainer() {
        return (LinearLayout) findCachedViewById(ViewIds.skillStatContainer);
    }

    @Override
    public void setFlowVisible(boolean isVisible) {
        // Both branches look up the same Flow; only the visibility differs, VISIBLE or GONE.
        if (isVisible) {
            Flow flow = (Flow) findCachedViewById(ViewIds.flow);
            if (flow != null) {
                flow.setVisibility(View.VISIBLE);
            }
        } else {
            Flow flow = (Flow) findCachedViewById(ViewIds.flow);
            if (flow != null) {
                flow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Flow getFlow() {
        return (Flow) findCachedViewById(ViewIds.flow);
    }

    @Override
    public void setInterestAdapter(@NonNull InterestAdapter adapter, final int columns) {
        RecyclerView interestList = (RecyclerView) findCachedViewById(ViewIds.interestList);
        if (interestList != null) {
            // The span count should match the columns value given to the adapter so its first-row
            // margin rule lines up with the grid rows.
            interestList.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        }
        interestList = (RecyclerView) findCachedViewById(ViewIds.interestList);
        if (interestList != null) {
            // The layout manager is set before the adapter, so the grid is configured when items
            // are first laid out.
            interestList.setAdapter(adapter);
        }
    }

    @Override
    public void setUsageList(@NonNull List<Usage> usageList) {
        ColumnChart columnChart = (ColumnChart) findCachedViewById(ViewIds.timeSpentChartView);
        if (columnChart != null) {
            // Asks the chart's first column to lay out again before the new data is applied.
            FrameLayout firstColumn = (FrameLayout) columnChart.findCachedViewById(ViewIds.firstColumn);
            if (firstColumn != null) {
                firstColumn.requestLayout();
            }
            // Default maximum of 3600, used when no usage entry supplies a larger bar value.
            int maxValue = 60 * 60;

            // The empty case gets fallback x-axis labels; the non-empty case hands the usages to
            // the chart instead.
            if (usageList.isEmpty()) {
                Usage maxBarActivity = null;
                Iterator<Usage> usageIterator = usageList.iterator();
                if (usageIterator.hasNext()) {
                    maxBarActivity = usageIterator.next();
                    if (usageIterator.hasNext()) {
                        int maxBarValue = maxBarActivity.getValue();
                        do {
                            Usage usage = usageIterator.next();
                            int value = usage.getValue();
                            if (maxBarValue < value) {
                                maxBarActivity = usage;
                                maxBarValue = value;
                            }
                        } while (usageIterator.hasNext());
                    }
                }

                // With no usage entries, the iterator yields nothing, so maxBarActivity stays null
                // and the maximum falls back to 3600.
                columnChart.maxValue = maxBarActivity != null ? maxBarActivity.getValue() : maxValue;
                // Abbreviated month name followed by a two-digit day, in the device's default
                // locale.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                final ArrayList<String> xAxisData = new ArrayList<>();

                // One label per day, from five days ago up to today
                IntProgression intProgression = RangesKt.step(RangesKt.downTo(5, 0), 1);
                // downTo(5, 0) yields 5, 4, 3, 2, 1, 0, giving six labels with the oldest day
                // first.
                IntIterator iterator = intProgression.iterator();
                while (iterator.hasNext()) {
                    final int index = iterator.nextInt();
                    // A fresh Calendar on each pass keeps the day offsets from adding up.
                    Calendar today = Calendar.getInstance();
                    today.add(Calendar.DATE, index * -1);
                    String format = simpleDateFormat.format(today.getTime());
                    xAxisData.add(format);
                }

                // Only this branch sets the x-axis labels; the non-empty branch leaves them
                // unchanged.
                columnChart.xAxisLabels = xAxisData;
            } else {
                Usage maxBarActivity = null;
                Iterator<Usage> usageIterator = usageList.iterator();
                if (usageIterator.hasNext()) {
                    maxBarActivity = usageIterator.next();
                    if (usageIterator.hasNext()) {
                        // Keeps the first entry with the highest value; a later entry replaces it
                        // only when its value is strictly greater.
                        int maxBarValue = maxBarActivity.getValue();
                        do {
                            Usage usage = usageIterator.next();
                            int value = usage.getValue();
                            if (maxBarValue < value) {
                                maxBarActivity = usage;
                                maxBarValue = value;
                            }
                        } while (usageIterator.hasNext());
                    }
                }

                columnChart.maxValue = maxBarActivity != null ? maxBarActivity.getValue() : maxValue;
                // Only this branch sets usages on the chart; in the empty case the chart keeps its
                // previous usages.
                columnChart.usages = usageList;
            }

            // The maximum is divided by 60 and compared with 120; for example 7200 gives 120,
            // which is not greater, while 7260 gives 121.
            float maxValueInHours = columnChart.maxValue / 60f;
            // Above 120, the three y-axis labels use the hour string with formatAxisLabel(index,
            // false); otherwise they use the plain time string with true.
            if (maxValueInHours > 2 * 60) {
                TextView yAxisFirstLabel = (TextView) columnChart.findCachedViewById(ViewIds.yAxisFirstLabel);
                // Labels for indexes 0, 1 and 2 are filled in order into the first, second and
                // third y-axis text views.
                yAxisFirstLabel.setText(columnChart.getContext().getString(R.string.column_chart_time_label_in_hour, columnChart.formatAxisLabel(0, false)));

                TextView yAxisSecondLabel = (TextView) columnChart.findCachedViewById(ViewIds.yAxisSecondLabel);
                yAxisSecondLabel.setText(columnChart.getContext().getString(R.string.column_chart_time_label_in_hour, columnChart.formatAxisLabel(1, false)));

                TextView yAxisThirdLabel = (TextView) columnChart.findCachedViewById(ViewIds.yAxisThirdLabel);
                yAxisThirdLabel.setText(columnChart.getContext().getString(R.string.column_chart_time_label_in_hour, columnChart.formatAxisLabel(2, false)));
            } else {
                TextView yAxisFirstLabel = (TextView) columnChart.findCachedViewById(ViewIds.yAxisFirstLabel);
                // Same three labels as the other branch, formatted with the plain time string and
                // the true flag.
                yAxisFirstLabel.setText(columnChart.getContext().getString(R.string.column_chart_time_label, columnChart.formatAxisLabel(0, true)));

                TextView yAxisSecondLabel = (TextView) columnChart.findCachedViewById(ViewIds.yAxisSecondLabel);
                yAxisSecondLabel.setText(columnChart.getContext().getString(R.string.column_chart_time_label, columnChart.formatAxisLabel(1, true)));

                TextView yAxisThirdLabel = (TextView) columnChart.findCachedViewById(ViewIds.yAxisThirdLabel);
                yAxisThirdLabel.setText(columnChart.getContext().getString(R.string.column_chart_time_label, columnChart.formatAxisLabel(2, true)));
            }
        }
    }
}
