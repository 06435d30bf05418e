/*
 * Reacts to a Boolean refresh result for the latest-assignments section of a
 * ClassroomOverviewPresenter. On true, and only when the presenter holds a classroom with a
 * non-null id, it finds the section view tagged latestAssignmentSection, fills it with two blank
 * Assignment objects, turns its refresh status on and asks the view model to fetch assignments.
 * The fetched list goes through ClassroomListConsumer to
 * ClassroomOverviewPresenter.updateAssignments. On false it shows the update error on that same
 * section. Both paths end by stopping the swipe-refresh spinner.
 */
package app.classroom.overview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;

import java.util.Iterator;

import app.classroom.section.OverviewSectionView;
import util.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class AssignmentSectionRefreshConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    /**
     * This consumer reads and writes the presenter's classroom, view, viewModel and initialLoad
     * fields, and ClassroomListConsumer reads this field back.
     */
    public final ClassroomOverviewPresenter fragment;

    public AssignmentSectionRefreshConsumer(ClassroomOverviewPresenter classroomOverviewPresenter) {
        this.fragment = classroomOverviewPresenter;
    }

    @Override
    public final void accept(Boolean isUpdated) {
        // Unboxing means a null argument throws NullPointerException before any UI work.
        boolean booleanValue = isUpdated.booleanValue();
        OverviewSectionView overviewSectionView = null;
        if (booleanValue) {
            Classroom classroom = this.fragment.classroom;
            // Without a classroom or id nothing is fetched or shown, and only the spinner is
            // stopped below.
            if (classroom != null) {
                String id = classroom.getId();
                if (id != null) {
                    LinearLayout sectionContainer = this.fragment.view.getSectionContainer();
                    if (sectionContainer != null) {
                        View view;
                        String tag = "latestAssignmentSection";
                        // Scans the container's children for the first OverviewSectionView whose
                        // view tag equals the tag. Children of other types yield a null tag, which
                        // never equals it, so they are skipped.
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
                                // Running out of children leaves view null, so a missing section
                                // comes out as null rather than as the last child visited.
                                view = null;
                                break;
                            }
                        } while (true);
                        if (!(view instanceof OverviewSectionView)) {
                            view = null;
                        }
                        overviewSectionView = (OverviewSectionView) view;
                    }
                    // With no section found the blank rows are skipped, but the fetch below still
                    // runs.
                    if (overviewSectionView != null) {
                        // The list passed to setDataSet has exactly two entries, each built with
                        // all-null fields, and it is set before the fetch is started.
                        Assignment[] assignmentArr = new Assignment[2];
                        for (int i = 0; i < 2; i++) {
                            assignmentArr[i] = new Assignment(null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 4194303, null);
                        }
                        overviewSectionView.setDataSet(kotlin.collections.CollectionsKt.listOf(assignmentArr));
                        overviewSectionView.setRefreshStatus(true, null, null);
                        // initialLoad is set only when the section exists, so a refresh without
                        // that section leaves it unchanged.
                        this.fragment.initialLoad = true;
                    }
                    // The fetched list goes to ClassroomListConsumer, which passes this consumer's
                    // presenter to updateAssignments.
                    this.fragment.viewModel.fetchAssignments(id, new ClassroomListConsumer(this));
                }
            }
        } else {
            // Uses the same tag lookup as the true branch. A false result fetches nothing and only
            // marks the section, when found, with an update error.
            LinearLayout sectionContainer = this.fragment.view.getSectionContainer();
            if (sectionContainer != null) {
                View view;
                String tag = "latestAssignmentSection";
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
        // Runs after both branches, so the spinner stops whichever branch ran and whether or not a
        // fetch was started.
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.view.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
