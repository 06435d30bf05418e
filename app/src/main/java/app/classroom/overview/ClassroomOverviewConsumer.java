/*
 * Routes a lesson list from an RxJava callback into one section of the classroom overview, chosen
 * by kind. Each case casts the presenter, finds the section in the presenter view's overview list
 * by its view tag, then either hands the list to that section or hides the section. Sections must
 * already be attached, as ClassroomOverviewPresenter.saveState does, before a list arrives;
 * otherwise the lookup finds nothing and the update is dropped. For an empty tasks list it also
 * calls back into the presenter so that a latest assignments section is present.
 */
package app.classroom.overview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import app.classroom.section.OverviewSectionView;

/** Fills or hides a lesson section of the overview; kind 0 is next-up lessons, 1 tasks for students, 2 practice. */
public final class ClassroomOverviewConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Must be 0, 1 or 2, matching the values setupViews passes in.
     */
    public final int kind;
    /**
     * Held as Object and cast to ClassroomOverviewPresenter at the start of cases 0 to 2, before
     * the null check. Any other type fails with ClassCastException on the first accept call.
     */
    public final Object presenter;

    /**
     * A null list leaves the section unchanged, so its placeholder row stays visible.
     */
    @Override
    public final void accept(Object t) {
        switch(this.kind) {
            case 0: {
                // A value that is not a List throws ClassCastException here, while null passes the
                // cast and is handled below.
                List nextUpLessons = (List) t;
                ClassroomOverviewPresenter _this1 = (ClassroomOverviewPresenter) this.presenter;
                // Unlike kinds 1 and 2, an empty list is not treated specially here. It goes
                // straight to setDataSet, and the section stays visible.
                if (nextUpLessons != null) {
                    OverviewSectionView section = null;
                    // The section is looked up again on every call rather than cached, so a
                    // section that is re-added later is still found.
                    LinearLayout overviewList = _this1.view.getOverviewList();
                    if (overviewList != null) {
                        // The loop stops at the first child whose tag matches. Example: with three
                        // children and the tagged section at index 2, indexes 0 and 1 are checked
                        // and skipped, and index 2 ends the search.
                        for (int index = 0; index < overviewList.getChildCount(); index++) {
                            View child = overviewList.getChildAt(index);
                            if (child instanceof OverviewSectionView
                                    && "nextUpLessonSection".equals(((OverviewSectionView) child).getViewTag())) {
                                section = (OverviewSectionView) child;
                                break;
                            }
                        }
                    }
                    // If the overview list is missing or no child carries the tag, section stays
                    // null and the list is dropped without error.
                    if (section != null)
                        section.setDataSet(nextUpLessons);
                }
                return;
            }
            case 1: {
                List tasksForStudents1 = (List) t;
                ClassroomOverviewPresenter _this2 = (ClassroomOverviewPresenter) this.presenter;
                if(tasksForStudents1 != null) {
                    // A non-empty list replaces the rows; an empty list hides the section instead.
                    if(tasksForStudents1.isEmpty() == false) {
                        OverviewSectionView section = null;
                        LinearLayout overviewList = _this2.view.getOverviewList();
                        if (overviewList != null) {
                            for (int index = 0; index < overviewList.getChildCount(); index++) {
                                View child = overviewList.getChildAt(index);
                                if (child instanceof OverviewSectionView
                                        && "tasksForStudentsSection".equals(((OverviewSectionView) child).getViewTag())) {
                                    section = (OverviewSectionView) child;
                                    break;
                                }
                            }
                        }
                        if (section != null)
                            section.setDataSet(tasksForStudents1);
                    } else {
                        // Without tasks, make sure the latest assignments section exists and hide this one.
                        LinearLayout overviewList = _this2.view.getOverviewList();
                        // Only the existence of the latest assignments section matters here; the
                        // child itself is not used.
                        boolean hasLatestSection = false;
                        if (overviewList != null) {
                            for (int index = 0; index < overviewList.getChildCount(); index++) {
                                View child = overviewList.getChildAt(index);
                                if (child instanceof OverviewSectionView
                                        && "latestAssignmentSection".equals(((OverviewSectionView) child).getViewTag())) {
                                    hasLatestSection = true;
                                    break;
                                }
                            }
                        }
                        // The existence check keeps a second section with the same tag from being
                        // added, since lookups would only ever reach the first one.
                        if (!hasLatestSection)
                        {
                            // This inserts the new section at index 0 and shifts every other child
                            // down by one. If it throws IllegalStateException, the presenter only
                            // prints the stack trace, and the tasks section below is still hidden.
                            _this2.addLatestAssignmentsSection();
                        }
                        // The list is read again after the insert above. The tag search does not
                        // depend on child positions, so the shift does not affect it.
                        LinearLayout overviewList2 = _this2.view.getOverviewList();
                        if (overviewList2 != null) {
                            View section2 = null;
                            for (int index = 0; index < overviewList2.getChildCount(); index++) {
                                View child = overviewList2.getChildAt(index);
                                if (child instanceof OverviewSectionView
                                        && "tasksForStudentsSection".equals(((OverviewSectionView) child).getViewTag())) {
                                    section2 = child;
                                    break;
                                }
                            }
                            // Visibility 8 is View.GONE. The latest assignments section ensured
                            // above takes the place of the hidden tasks section.
                            if (section2 != null)
                                section2.setVisibility(8);
                        }
                    }
                }
                return;
            }
            case 2: {
                List practiceLessons = (List) t;
                ClassroomOverviewPresenter _this3 = (ClassroomOverviewPresenter) this.presenter;
                if(practiceLessons != null) {
                    // A non-empty list replaces the placeholder row in the practice section.
                    if(practiceLessons.isEmpty() == false) {
                        OverviewSectionView section = null;
                        LinearLayout overviewList = _this3.view.getOverviewList();
                        if (overviewList != null) {
                            for (int index = 0; index < overviewList.getChildCount(); index++) {
                                View child = overviewList.getChildAt(index);
                                if (child instanceof OverviewSectionView
                                        && "practiceWordsAndGrammarsSection".equals(((OverviewSectionView) child).getViewTag())) {
                                    section = (OverviewSectionView) child;
                                    break;
                                }
                            }
                        }
                        if (section != null)
                            section.setDataSet(practiceLessons);
                    } else {
                        // An empty practice list hides the section. Unlike kind 1, nothing is
                        // added in its place.
                        LinearLayout overviewList = _this3.view.getOverviewList();
                        if (overviewList != null) {
                            View section = null;
                            for (int index = 0; index < overviewList.getChildCount(); index++) {
                                View child = overviewList.getChildAt(index);
                                if (child instanceof OverviewSectionView
                                        && "practiceWordsAndGrammarsSection".equals(((OverviewSectionView) child).getViewTag())) {
                                    section = child;
                                    break;
                                }
                            }
                            // Hiding does not clear the rows, so a later non-empty list sets new
                            // data but leaves the section hidden, because this case never sets
                            // visibility back.
                            if (section != null)
                                section.setVisibility(8);
                        }
                    }
                }
                return;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    /**
     * The kind is stored without a check, so a bad value fails only when accept first runs.
     */
    public ClassroomOverviewConsumer(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
