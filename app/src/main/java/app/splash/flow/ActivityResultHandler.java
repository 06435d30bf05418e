/*
 * Handles an activity result for a SplashActivity: an OK result's data intent goes to the
 * activity's SocialAuthManager, which reports back through LoginSuccessAction or
 * StackTracePrinter. The activity and extraValue are fixed at construction and reused for every
 * result this callback receives.
 */
package app.splash.flow;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belriria.classroom.splash.SplashActivity;

import app.auth.social.SocialAuthManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final SplashActivity parent;
    public final String extraValue;

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // A null result throws here, before the result code is read.
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Only -1, the value of Activity.RESULT_OK, is handled; any other result is ignored
        // without feedback.
        if (activityResult.getResultCode() == -1) {
            // The auth manager is fetched on each result rather than stored, so the handler keeps
            // only the activity reference.
            SocialAuthManager socialAuthManager = SplashActivity.getAuthControllerOf(parent);
            Intent data = activityResult.getData();
            SplashActivity activity = parent;
            String extra = extraValue;
            // extraValue is forwarded to LoginSuccessAction; login failures are only printed.
            socialAuthManager.handleIdpLoginResult(data, new LoginSuccessAction(activity, "", extra), StackTracePrinter.INSTANCE);
        }
    }

    public ActivityResultHandler(SplashActivity parent, String extraValue) {
        this.parent = parent;
        this.extraValue = extraValue;
    }
}
