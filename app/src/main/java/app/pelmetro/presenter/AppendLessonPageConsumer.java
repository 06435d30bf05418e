/*
 * Appends a later page of favorite lessons to the end of the presenter's adapter list and tells
 * the RecyclerView only about the new rows. A null page, as sent after an HTTP error, changes
 * nothing.
 */
package app.pelmetro.presenter;

import app.pelmetro.view.LessonListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AppendLessonPageConsumer<T>
implements io.reactivex.functions.Consumer {
    public final PelmeTroPresenterImpl presenter;

    @Override
    public void accept(Object value) {
        List list = (List) value;
        if (list != null) {
            LessonListAdapter lessonListAdapter = PelmeTroPresenterImpl.access$getAdapter$p(this.presenter);
            // The adapter list is copied and the copy is assigned back, so the old list object is
            // not changed in place.
            List lessons = kotlin.collections.CollectionsKt.toMutableList(lessonListAdapter.lessons);
            int n2 = lessonListAdapter.lessons.size();
            ArrayList mutableLessons = (ArrayList) lessons;
            mutableLessons.addAll(n2, list);
            lessonListAdapter.lessons = lessons;
            int n4 = list.size();
            // Example: with 20 rows shown and a page of 10, rows 20 to 29 are reported as
            // inserted.
            lessonListAdapter.notifyItemRangeInserted(n2, n4);
        }
    }

    public AppendLessonPageConsumer(PelmeTroPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
