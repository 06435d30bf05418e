/*
 * Handles a tap on the help center row. It logs a LINKS analytics event labelled "Help" with
 * category and action taken from the event, then opens an in-app web view. The URL depends on the
 * classroom type, while the title is the help center string in both cases.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomType;

import analytics.events.TrackingEvent;
import util.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import network.client.AppConfig;

public final class HelpLinkClickListener implements View.OnClickListener {
    public HelpLinkClickListener(ClassroomSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        String url;
        String title;

        TrackingEvent event = TrackingEvent.LINKS;
        // The bundle carries the event label as category and its subtitle as action, next to what
        // createEventBundle adds.
        Bundle bundle = StringFormatter.createEventBundle(event, "Help", event, "event");
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);


        // Any failure while logging, including analytics not being initialised, is caught and
        // printed, so the page still opens.
        try {
            FirebaseAnalytics analytics = BaseApplication.firebaseAnalytics;
            if (analytics != null) {
                String eventName = event.name();
                analytics.logEvent(eventName, bundle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When mock mode is on, the event is also written to the log under the ANALYTICS_EVENT
        // tag.
        if (AppConfig.mockEnabled) {
            StringFormatter.logEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }

        Classroom classroom = this.presenter.classroom;
        ClassroomType type = classroom != null ? classroom.getClassroomType() : null;
        // the first classroom type links to the help center site
        boolean useHelpCenter;
        // Only the classroom type with ordinal 0 uses the help center site. A null classroom, a
        // null type or any other type falls back to the shared document link.
        if (type == null || type.ordinal() != 0) {
            useHelpCenter = false;
        } else {
            useHelpCenter = true;
        }

        if (useHelpCenter) {

            title = this.presenter.view.getActivity().getResources().getString(R.string.help_center);
            Intrinsics.checkNotNullExpressionValue(title, "view.getContext().resour…ing(R.string.help_center)");
            url = "https://helpcenter.example";

        } else {

            title = this.presenter.view.getActivity().getResources().getString(R.string.help_center);
            Intrinsics.checkNotNullExpressionValue(title, "view.getContext().resour…ing(R.string.help_center)");
            url = "https://docs.google.com/document/d/HELP_DOCUMENT_ID/edit";
        }

        ClassroomSettingsPresenter.openWebView(this.presenter, title, url);
    }

    /**
     * The presenter supplies the view, its activity and the current classroom.
     */
    public final ClassroomSettingsPresenter presenter;
}
