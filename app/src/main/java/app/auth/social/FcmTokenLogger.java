/*
 * Action that logs one debug line, tagged with the BaseApplication simple name, each time it runs;
 * it keeps no state and is shared through INSTANCE.
 */
package app.auth.social;

import android.util.Log;

import com.belriria.classroom.core.BaseApplication;

import io.reactivex.functions.Action;

public final class FcmTokenLogger implements Action {
    public static final FcmTokenLogger INSTANCE = new FcmTokenLogger();

    public FcmTokenLogger() {
    }

    public final void run() {
        Log.d(BaseApplication.class.getSimpleName(), "FCM Token inserted to Database");
    }
}
