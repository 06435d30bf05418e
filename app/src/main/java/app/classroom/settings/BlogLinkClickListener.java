/*
 * Handles a tap on the blog entry in classroom settings. It records a LINKS analytics event, then
 * opens the blog page in the presenter's web view, titled with the localized blog string.
 * Analytics runs before navigation, and a logging failure never stops the page from opening.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;

import analytics.events.TrackingEvent;
import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import network.client.AppConfig;

public final class BlogLinkClickListener implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public BlogLinkClickListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        TrackingEvent event = TrackingEvent.LINKS;
        Bundle bundle = util.StringFormatter.createEventBundle(event, "Blog", event, "event");
        // The event's label and subtitle go into the bundle under the category and action keys,
        // the same keys the delete listener fills.
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);
        // Failures while logging the event are only printed
        try {
            BaseApplication.firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The extra debug log line is written only when the app config turns logging on.
        if (AppConfig.loggingEnabled) {
            util.StringFormatter.logEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        ClassroomSettingsPresenter classroomSettingsPresenter = this.presenter;
        String string = classroomSettingsPresenter.view.getContext().getResources().getString(R.string.blog);
        ClassroomSettingsPresenter.openWebView(classroomSettingsPresenter, string, "https://classroom-blog.example/");
    }
}
