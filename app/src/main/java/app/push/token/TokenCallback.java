/*
 * Delivers the result of a token task to an Rx Consumer: the token on success, or null when the
 * task failed or produced a null or empty token, logging those two cases.
 */
package app.push.token;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class TokenCallback<TResult> implements OnCompleteListener<String> {
    public final Consumer listener;

    public TokenCallback(Consumer listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // The listener is an Rx Consumer, whose accept may throw; that is rethrown unchecked.
        try {
            if (task.isSuccessful()) {
                String str = task.getResult();
                int i = 0;
                // An empty string counts as no token, so the listener never receives one.
                if (str == null || str.length() == 0) {
                    i = 1;
                }
                if (i != 0) {
                    this.listener.accept(null);
                    Log.e("", "Generated token was null.");
                    return;
                }
                this.listener.accept(str);
                return;
            }
            Log.w("", "getInstanceId exception: ", task.getException());
            // Failure is reported to the listener after logging, so each completion leads to
            // exactly one accept call.
            this.listener.accept(null);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
