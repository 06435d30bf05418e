/*
 * On click, logs a LINKS analytics event labelled "T&C", then opens the terms-and-conditions title
 * and a fixed address through ClassroomSettingsPresenter.openWebView.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;

import analytics.events.TrackingEvent;
import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import network.client.AppConfig;
import util.StringFormatter;

public final class TermsClickListener implements View.OnClickListener {
    public final ClassroomSettingsPresenter settingsView;

    @Override
    public final void onClick(View view) {
        TrackingEvent event = TrackingEvent.LINKS;
        Bundle bundle = StringFormatter.createEventBundle(event, "T&C", event, "event");
        // The bundle's category and action are filled from the event's label and subtitle.
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);

        // If logging throws, the exception is printed and the listener goes on to open the page.
        try {
            BaseApplication.firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In mock mode, the bundle is also written to the local analytics logger with the
        // ANALYTICS_EVENT tag.
        if (AppConfig.mockEnabled) {
            StringFormatter.logAnalyticsEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle,
                    "ANALYTICS_EVENT");
        }

        ClassroomSettingsPresenter screen = this.settingsView;
        String title = screen.view.getContext().getResources().getString(R.string.terms_and_conditions);
        ClassroomSettingsPresenter.openWebView(screen, title, "https://app.example/terms-and-conditions");
    }

    public TermsClickListener(ClassroomSettingsPresenter settingsView) {
        this.settingsView = settingsView;
    }
}
