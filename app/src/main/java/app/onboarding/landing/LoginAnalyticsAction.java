/*
 * Records a login analytics event and then opens the authentication screen. The event's label and
 * subtitle go into a Bundle as category and action and are sent to Firebase Analytics. In mock
 * mode they are also echoed to Logcat. Finally, AuthenticationParentActivity starts with a scene
 * transition from the host activity.
 */
package app.onboarding.landing;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.splash.AuthenticationParentActivity;

import network.client.AppConfig;
import analytics.events.TrackingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginAnalyticsAction extends Lambda<Unit> implements Function0<Unit> {
    public final LandingPresenter owner;

    @Override
    public Unit invoke() {
        TrackingEvent event = TrackingEvent.LOGIN;
        Intrinsics.checkNotNullParameter(event, "event");
        Bundle bundle = new Bundle();
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);
        // Any failure while logging, including an uninitialized analytics instance, is printed and
        // swallowed, so navigation still happens.
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }
            firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Logcat echo happens only when AppConfig.mockEnabled is set, and it runs even if the
        // analytics call failed.
        if (AppConfig.mockEnabled) {
            Log.d("ANALYTICS_EVENT", " event.name: " + event.name());
            Log.d("ANALYTICS_EVENT", bundle.toString());
        }
        Intent loginIntent = new Intent(owner.view.getHostActivity(), AuthenticationParentActivity.class);
        loginIntent.putExtra("startLoginScreen", true);
        // makeSceneTransitionAnimation with no shared elements still yields an options Bundle,
        // which is handed to startActivity for the transition.
        Bundle optionsBundle = ActivityOptions.makeSceneTransitionAnimation(owner.view.getHostActivity()).toBundle();
        owner.view.getHostActivity().startActivity(loginIntent, optionsBundle);
        return Unit.INSTANCE;
    }

    public LoginAnalyticsAction(LandingPresenter owner) {
        super(0);
        this.owner = owner;
    }
}
