/*
 * Runnable that reports whether a shared answer was saved. It passes the flag to StudentActivity's
 * dismiss callback for the task's activity, and callers post it with runOnUiThread.
 */
package app.classroom.actions;

import com.belriria.classroom.classrooms.StudentActivity;

public final class StudentActivityUpdateRunnable implements Runnable {
    public final StudentShareCallback.ShareAnswerTask task;
    public final boolean success;

    public StudentActivityUpdateRunnable(final StudentShareCallback.ShareAnswerTask task, final boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public final void run() {
        // Fetched on each run; the cast below requires createDismissCallback to return a
        // StudentDismissCallback.
        final kotlin.jvm.functions.Function1 callback = StudentActivity.createDismissCallback(this.task.callback.activity);
        final Boolean result = this.success;
        ((StudentDismissCallback)callback).invoke(result);
    }
}
