/*
 * Handles a Boolean refresh result for the skill-statistics section of a
 * ClassroomOverviewPresenter. On true, with a classroom whose id is non-null, it looks up the
 * section view tagged skillStatsSection, shows its placeholder and asks the view model to load
 * skill stats and students for that id. That result goes through SkillStatsResultConsumer to
 * updateSkillStats. On false it shows the update error on that section. The swipe-refresh spinner
 * is stopped at the end in every case.
 */
package app.classroom.overview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.network.entities.Classroom;

import java.util.Iterator;

import app.classroom.section.OverviewSectionView;
import util.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SkillStatsRefreshConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final ClassroomOverviewPresenter fragment;

    public SkillStatsRefreshConsumer(ClassroomOverviewPresenter classroomOverviewPresenter) {
        this.fragment = classroomOverviewPresenter;
    }

    @Override
    public final void accept(Boolean isUpdated) {
        // A null argument throws NullPointerException on unboxing.
        boolean booleanValue = isUpdated.booleanValue();
        OverviewSectionView overviewSectionView = null;
        if (booleanValue) {
            Classroom classroom = this.fragment.classroom;
            if (classroom != null) {
                String id = classroom.getId();
                if (id != null) {
                    LinearLayout sectionContainer = this.fragment.view.getSectionContainer();
                    if (sectionContainer != null) {
                        View view;
                        String tag = "skillStatsSection";
                        // Yields the first OverviewSectionView child whose view tag equals the
                        // tag, or null. Other child types give a null tag and never match.
                        Iterator children = StringFormatter.childrenIterator(sectionContainer, "$this$children", sectionContainer, "$this$iterator", sectionContainer);
                        do {
                            if (children.hasNext()) {
                                view = (View) children.next();
                                View child = view;
                                if (!(child instanceof OverviewSectionView)) {
                                    child = null;
                                }
                                OverviewSectionView childSection = (OverviewSectionView) child;
                                if (Intrinsics.areEqual(childSection != null ? childSection.getViewTag() : null, tag)) {
                                    break;
                                }
                            } else {
                                view = null;
                                break;
                            }
                        } while (true);
                        if (!(view instanceof OverviewSectionView)) {
                            view = null;
                        }
                        overviewSectionView = (OverviewSectionView) view;
                    }
                    // The load is requested only when the section exists, so a missing section
                    // means no skill-stats request at all.
                    if (overviewSectionView != null) {
                        overviewSectionView.setPlaceholderVisible(true);
                        // The result pair goes to SkillStatsResultConsumer, which calls
                        // updateSkillStats on this consumer's presenter with true.
                        this.fragment.viewModel.loadSkillStatsAndStudents(id, new SkillStatsResultConsumer(id, this));
                    }
                }
            }
        } else {
            // A false result requests nothing and only marks the section, when found, with an
            // update error.
            LinearLayout sectionContainer = this.fragment.view.getSectionContainer();
            if (sectionContainer != null) {
                View view;
                String tag = "skillStatsSection";
                Iterator children = StringFormatter.childrenIterator(sectionContainer, "$this$children", sectionContainer, "$this$iterator", sectionContainer);
                do {
                    if (children.hasNext()) {
                        view = (View) children.next();
                        View child = view;
                        if (!(child instanceof OverviewSectionView)) {
                            child = null;
                        }
                        OverviewSectionView childSection = (OverviewSectionView) child;
                        if (Intrinsics.areEqual(childSection != null ? childSection.getViewTag() : null, tag)) {
                            break;
                        }
                    } else {
                        view = null;
                        break;
                    }
                } while (true);
                if (!(view instanceof OverviewSectionView)) {
                    view = null;
                }
                overviewSectionView = (OverviewSectionView) view;
            }
            if (overviewSectionView != null) {
                overviewSectionView.showUpdateError();
            }
        }
        // Runs after both branches, so the spinner stops whatever the outcome, including when no
        // classroom or id was available.
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.view.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
