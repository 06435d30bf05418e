/*
 * Decides the splash screen's next step from the signed-in user lookup. A found user is cached on
 * BaseApplication, has the saved language applied, and is sent to DashboardActivity as the splash
 * finishes. A null user instead schedules SplashRetryRunnable after 500 ms on the main looper.
 */
package app.splash.flow;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.profile.DashboardActivity;
import com.belriria.classroom.splash.SplashActivity;
import com.belriria.network.entities.User;
import com.belriria.network.entities.UserSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserLoginHandler extends Lambda implements Function1 {
    public final SplashActivity parent;

    @Override
    public Object invoke(Object object) {
        User user = (User) object;
        if (user != null) {
            Application application = parent.getApplication();
            if (!(application instanceof BaseApplication)) application = null;
            BaseApplication baseApplication = (BaseApplication) application;
            if (baseApplication != null) {
                baseApplication.user = user;
            }
            UserSettings settings = user.getSettings();
            // A user without settings passes null as the language.
            SplashActivity.applyLanguage(parent, settings != null ? settings.getLanguage() : null);
            parent.startActivity(new Intent(parent, DashboardActivity.class));
            parent.finish();
        } else {
            SplashActivity splashActivity = parent;
            // Example: with no user yet, the runnable runs half a second later on the main thread,
            // and the splash activity stays open meanwhile.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRetryRunnable(splashActivity), 500L);
        }
        return Unit.INSTANCE;
    }

    public UserLoginHandler(SplashActivity parent) {
        super(1);
        this.parent = parent;
    }
}
