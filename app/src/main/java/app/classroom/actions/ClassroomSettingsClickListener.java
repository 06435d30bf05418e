/*
 * Records a SETTINGS analytics event, then opens the classroom settings screen, passing the
 * activity's classroom list and current classroom in a ClassroomWrapper extra. Analytics errors
 * are caught and printed, so navigation happens whether logging succeeds or not.
 */
package app.classroom.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.model.wrapper.ClassroomWrapper;
import com.belriria.network.entities.Classroom;

import analytics.events.TrackingEvent;
import network.client.AppConfig;

import java.util.List;

public final class ClassroomSettingsClickListener implements View.OnClickListener {
    public final ClassroomActivity activity;

    public ClassroomSettingsClickListener(final ClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final TrackingEvent event = TrackingEvent.SETTINGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        final Bundle bundle = new Bundle();
        // The event's category and action travel as bundle parameters, while its enum name becomes
        // the Firebase event name.
        bundle.putString("category", event.category);
        bundle.putString("action", event.action);
        logEvent: {
            try {
                final FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    final String name = event.name();
                    firebaseAnalytics.logEvent(name, bundle);
                    break logEvent;
                }
                // When analytics was never set, this throws UninitializedPropertyAccessException.
                // The catch below prints it and leaves the labelled block, so no event is logged.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }
            catch (Exception ex) {
                ex.printStackTrace();
                break logEvent;
            }
            throw null;
        }
        // Extra formatted output of the event and bundle is produced only when
        // AppConfig.loggingEnabled is set. It does not affect what follows.
        if (AppConfig.loggingEnabled) {
            util.StringFormatter.a0(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        final ClassroomActivity activity = this.activity;
        final Intent intent = new Intent(activity, ClassroomSettingsParentActivity.class);
        final Classroom classroom = this.activity.classroom;
        final List<Classroom> classrooms = this.activity.getClassroomController().classrooms;
        // The settings screen has to read the extra back under the same classroomSettings key.
        intent.putExtra("classroomSettings", new ClassroomWrapper(classrooms, classroom));
        this.activity.startActivity(intent);
    }
}
