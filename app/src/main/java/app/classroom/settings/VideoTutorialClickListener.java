/*
 * On click, logs a LINKS analytics event labelled "Video", then opens the video-tutorial title
 * string and a fixed address through ClassroomSettingsPresenter.openWebView.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;

import analytics.events.TrackingEvent;
import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import network.client.AppConfig;
import util.StringFormatter;

public final class VideoTutorialClickListener implements View.OnClickListener {
    public final ClassroomSettingsPresenter settingsView;

    @Override
    public final void onClick(View view) {
        TrackingEvent event = TrackingEvent.LINKS;
        Bundle bundle = StringFormatter.createEventBundle(event, "Video", event, "event");
        // The event's label and subtitle fill the category and action entries.
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);

        // Logging errors are printed and swallowed, so a failed analytics call never blocks
        // opening the page.
        try {
            BaseApplication.firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With mock mode on, the same bundle is also sent to the local analytics logger under
        // ANALYTICS_EVENT.
        if (AppConfig.mockEnabled) {
            StringFormatter.logAnalyticsEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle,
                    "ANALYTICS_EVENT");
        }

        ClassroomSettingsPresenter screen = this.settingsView;
        String title = screen.view.getContext().getResources().getString(R.string.video_tutorial);
        ClassroomSettingsPresenter.openWebView(screen, title, "https://app.example/terms-and-conditions");
    }

    public VideoTutorialClickListener(ClassroomSettingsPresenter settingsView) {
        this.settingsView = settingsView;
    }
}
