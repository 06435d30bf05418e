/*
 * Logs whether an asynchronous delete task succeeded, with the task's exception when it failed;
 * one shared instance serves every caller.
 */
package app.push.token;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DeleteCallback<TResult> implements OnCompleteListener<Void> {
    public static final DeleteCallback INSTANCE = new DeleteCallback<>();

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.w("", "Delete success");
        } else {
            Log.w("", "Delete exception: ", task.getException());
        }
    }
}
