/*
 * Click handler for a pending-student row that calls the adapter's no-argument onPendingClick
 * callback, so the handler does not say which row was clicked.
 */
package classroom.students;

import android.view.View;

public final class PendingClickListener implements View.OnClickListener {
    public final StudentsAdapter.PendingStudentViewHolder holder;

    @Override
    public final void onClick(View it) {
        this.holder.adapter.onPendingClick.invoke();
    }

    public PendingClickListener(StudentsAdapter.PendingStudentViewHolder holder) {
        this.holder = holder;
    }
}
