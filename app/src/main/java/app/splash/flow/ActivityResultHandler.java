package app.splash.flow;

import android.content.Intent;

import com.belriria.classroom.splash.SplashActivity;

import app.auth.social.SocialAuthManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler<O> implements d0.a.e.b {
    public final SplashActivity parent;
    public final String extraValue;

    @Override
    public void a(Object object) {
        d0.a.e.a activityResult = (d0.a.e.a) object;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Only -1, the value of Activity.RESULT_OK, is handled; any other result is ignored
        // without feedback.
        if (activityResult.o == -1) {
            SocialAuthManager socialAuthManager = SplashActivity.getAuthControllerOf(parent);
            Intent data = activityResult.p;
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
