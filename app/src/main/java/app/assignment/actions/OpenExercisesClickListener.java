/*
 * Logs an EXERCISES analytics event, then opens the exercises screen for the current classroom.
 * The event is sent to Firebase Analytics, and in mock mode it is also written to the debug log.
 * The exercises screen gets an ExercisesWrapper carrying the classroom, or null when the host is
 * not an AssignmentActivity.
 */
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
import android.util.Log;

public final class OpenExercisesClickListener implements View.OnClickListener {

    public final AssignmentPresenter owner;
    @Override
    public final void onClick(View view) {
        TrackingEvent trackingEvent = TrackingEvent.EXERCISES;
        // The event's label and subtitle become the "category" and "action" parameters; the event
        // name is the enum constant's name.
        Bundle bundle = new Bundle();
        bundle.putString("category", trackingEvent.label);
        bundle.putString("action", trackingEvent.subtitle);
        // Any failure in logging is caught and printed, so navigation to the exercises screen
        // still happens.
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            String eventName = trackingEvent.name();
            firebaseAnalytics.logEvent(eventName, bundle);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // In mock mode the event bundle is also logged under the ANALYTICS_EVENT tag.
        if (AppConfig.mockEnabled) {
            Log.d("ANALYTICS_EVENT", " event.name: " + trackingEvent.name());
            Log.d("ANALYTICS_EVENT", bundle.toString());
        }

        Intent intent = new Intent(owner.view.getActivity(), ExercisesParentActivity.class);

        // The classroom is read through getHostActivity, while the intent and the launch use
        // getActivity.
        androidx.appcompat.app.AppCompatActivity baseActivity = owner.view.getHostActivity();
        AssignmentActivity assignmentActivity = baseActivity instanceof AssignmentActivity ? (AssignmentActivity)baseActivity : null;
        Classroom classroom = assignmentActivity != null ? assignmentActivity.classroom : null;
        ExercisesWrapper exercisesWrapper = new ExercisesWrapper(classroom, null);
        intent.putExtra("exercisesWrapper", exercisesWrapper);
        // It is a plain start and not a start for result, so no request code comes back to the
        // host, unlike the other listeners here.
        owner.view.getActivity().startActivity(intent);
    }

    public OpenExercisesClickListener(AssignmentPresenter owner) {
        this.owner = owner;
    }
}
