/*
 * Refreshes a section's whole list when run. It reads the section's adapter at run time and throws
 * if setup has not set one. It calls notifyDataSetChanged only when the adapter is a
 * LessonListAdapter and leaves other adapters alone.
 */
package app.classroom.section;

import androidx.recyclerview.widget.RecyclerView;

import app.assignment.list.LessonListAdapter;

public final class NotifyAdapterRunnable implements Runnable {
    public final LessonSectionView view;

    public NotifyAdapterRunnable(LessonSectionView lessonSectionView) {
        view = lessonSectionView;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> currentAdapter = view.adapter;
        if (currentAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        LessonListAdapter lessonListAdapter = currentAdapter instanceof LessonListAdapter ? (LessonListAdapter) currentAdapter : null;
        if (lessonListAdapter != null) {
            lessonListAdapter.notifyDataSetChanged();
        }
    }
}
