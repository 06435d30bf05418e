package app.assignment.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.ExercisesWrapper;
import com.belriria.network.entities.Classroom;

import analytics.events.TrackingEvent;
import network.client.AppConfig;
import util.outline.common.Outlines;

/**
 * Logs the EXERCISES analytics event, then opens ExercisesParentActivity for the host's classroom.
 */
public final class OpenExercisesClickListener implements View.OnClickListener {

    public final AssignmentPresenter owner;
    @Override
    public final void onClick(View view) {
        TrackingEvent trackingEvent = TrackingEvent.EXERCISES;
        Bundle bundle = Outlines.createEventBundle(trackingEvent, "Button", trackingEvent, "event");
        bundle.putString("category", trackingEvent.label);
        bundle.putString("action", trackingEvent.subtitle);
        // Analytics failures are caught and printed, so navigation still happens when logging
        // throws.
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            String eventName = trackingEvent.name();
            firebaseAnalytics.a.b(null, eventName, bundle, false, true, null);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // Debug builds also log the event bundle under the ANALYTICS_EVENT tag.
        if (AppConfig.isDebug) {
            Outlines.logEventBundle(trackingEvent, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }

        Intent intent = new Intent(owner.view.getHostActivity(), ExercisesParentActivity.class);

        androidx.appcompat.app.AppCompatActivity baseActivity = owner.view.getHostActivity();
        AssignmentActivity assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        // classroom is null when the host is not an AssignmentActivity.
        Classroom classroom = assignmentActivity != null ? assignmentActivity.classroom : null;
        ExercisesWrapper exercisesWrapper = new ExercisesWrapper(classroom, null, 2, null);
        intent.putExtra("exercisesWrapper", exercisesWrapper);
        // Plain startActivity: unlike the other actions, no result is requested.
        owner.view.getHostActivity().startActivity(intent);
    }

    public OpenExercisesClickListener(AssignmentPresenter owner) {
        this.owner = owner;
    }
}
