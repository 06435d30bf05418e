/*
 * Logs a links analytics event and then opens a fixed web page through the presenter's web view,
 * titled with the motivational video string.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;

import analytics.events.TrackingEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import util.StringFormatter;
import network.client.AppConfig;

public final class MotivationalVideoClick implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public MotivationalVideoClick(final ClassroomSettingsPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {

        final TrackingEvent event = TrackingEvent.LINKS;
        // createBundle makes the base bundle, and the two putString calls then set category and
        // action, replacing any values already under those keys.
        Bundle bundle = StringFormatter.createBundle(event, "Motivational", event, "event");
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);

        // A failing analytics call is printed and ignored, so the page still opens.
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // In mock mode the event and its bundle are also sent to the log helper.
        if (AppConfig.mockEnabled) {
            StringFormatter.logEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        ClassroomSettingsPresenter currentPresenter = this.presenter;
        String title = currentPresenter.view.getActivity().getResources().getString(R.string.motivational_video);
        ClassroomSettingsPresenter.openWebView(currentPresenter, title, "https://classroom.example/terms-and-conditions");
    }
}
