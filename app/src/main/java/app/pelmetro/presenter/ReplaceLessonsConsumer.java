/*
 * Receives the first page of favorite lessons and replaces the whole adapter list with it. A null
 * or empty page shows the empty state. A null page, as sent after an HTTP error, leaves the rows
 * as they were, but an empty list does replace them.
 */
package app.pelmetro.presenter;

import app.pelmetro.view.LessonListAdapter;

import java.util.List;

public final class ReplaceLessonsConsumer<T>
implements io.reactivex.functions.Consumer {
    public final PelmeTroPresenterImpl presenter;

    @Override
    public void accept(Object value) {
        List list = (List) value;
        boolean bl2 = list == null || list.isEmpty();
        if (bl2) {
            this.presenter.view.setLoading(true);
        } else {
            this.presenter.view.setLoading(false);
        }
        if (list != null) {
            LessonListAdapter adapter = PelmeTroPresenterImpl.access$getAdapter$p(this.presenter);
            adapter.lessons = list;
            adapter.notifyDataSetChanged();
        }
    }

    public ReplaceLessonsConsumer(PelmeTroPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
