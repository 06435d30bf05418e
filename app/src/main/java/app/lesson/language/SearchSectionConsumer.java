/*
 * Appends a newly loaded page of lessons to an existing section. It finds the OverviewSectionView
 * in the library container whose view tag equals the section's id, takes the LessonSectionView
 * that is the first child of its content container, and adds the section's Lesson items to the end
 * of that view's LessonListAdapter. A null section, no matching view, no LessonSectionView, or an
 * adapter of another type leaves everything as it was.
 */
package app.lesson.language;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.assignment.list.LessonListAdapter;
import app.classroom.section.LessonSectionView;
import app.classroom.section.OverviewSectionView;
import app.resources.ids.ViewIds;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.search.SearchLessonSection;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSectionConsumer<T> implements Consumer<SearchLessonSection> {
    public final LessonSearchPresenter fragment;

    public SearchSectionConsumer(LessonSearchPresenter lessonSearchPresenter) {
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final void accept(SearchLessonSection section) {
        Object existingSection;
        SearchLessonSection searchLessonSection = section;
        if (searchLessonSection != null) {
            // find the section view whose tag matches the section id
            Iterator<View> it = ((kotlin.sequences.Sequence<android.view.View>) androidx.core.view.ViewGroupKt.getChildren(this.fragment.view.getLibraryList())).iterator();
            while (true) {
                if (!it.hasNext()) {
                    existingSection = null;
                    break;
                }
                existingSection = it.next();
                OverviewSectionView overviewSectionView = (OverviewSectionView) (!(existingSection instanceof OverviewSectionView) ? null : existingSection);
                // Children that are not section views compare as a null tag. The loop stops at the
                // first match; otherwise existingSection ends null once the children run out.
                if (Intrinsics.areEqual(overviewSectionView != null ? overviewSectionView.getViewTag() : null, searchLessonSection.getId())) {
                    break;
                }
            }
            OverviewSectionView overviewSectionView2 = (OverviewSectionView) (!(existingSection instanceof OverviewSectionView) ? null : existingSection);
            if (overviewSectionView2 != null) {
                Iterable result = searchLessonSection.getResult();
                if (result == null) {
                    // A null result becomes an empty list, which leads to an insert of zero items
                    // below.
                    result = EmptyList.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(result, "dataSet");
                LinearLayout linearLayout = (LinearLayout) overviewSectionView2._$_findCachedViewById(ViewIds.sectionContentContainer);
                View view = null;
                if (linearLayout != null) {
                    view = linearLayout.getChildAt(0);
                }
                if (!(view instanceof LessonSectionView)) {
                    view = null;
                }
                LessonSectionView lessonSectionView = (LessonSectionView) view;
                if (lessonSectionView != null) {
                    Intrinsics.checkNotNullParameter(result, "dataSet");
                    RecyclerView.Adapter adapter = lessonSectionView.adapter;
                    if (adapter == null) {
                        // An adapter that was never set makes this throw the
                        // uninitialized-property exception instead of returning quietly.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else if (adapter instanceof LessonListAdapter) {
                        if (!(adapter instanceof LessonListAdapter)) {
                            adapter = null;
                        }
                        LessonListAdapter lessonListAdapter = (LessonListAdapter) adapter;
                        if (lessonListAdapter != null) {
                            ArrayList arrayList = new ArrayList();
                            for (Object obj : result) {
                                // Items that are not Lesson instances are dropped before the
                                // insert.
                                if (obj instanceof Lesson) {
                                    arrayList.add(obj);
                                }
                            }
                            Intrinsics.checkNotNullParameter(arrayList, "lessonList");
                            // The adapter's old list object is not changed; a mutable copy
                            // receives the new items and replaces it. Example: 5 existing lessons
                            // and 3 new ones give a list of 8 and an insert notice for range (5,
                            // 3), so only the new rows are bound.
                            List mutableLessons = CollectionsKt.toMutableList(lessonListAdapter.lessons);
                            int size = lessonListAdapter.lessons.size();
                            ArrayList mutableList = (ArrayList) mutableLessons;
                            mutableList.addAll(size, arrayList);
                            lessonListAdapter.lessons = mutableLessons;
                            lessonListAdapter.notifyItemRangeInserted(size, arrayList.size());
                        }
                    }
                }
            }
        }
    }
}
