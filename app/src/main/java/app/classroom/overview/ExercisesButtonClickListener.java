/*
 * Click handler that logs the EXERCISES tracking event and opens ExercisesParentActivity for the
 * host's classroom. The event is sent to Firebase Analytics with category and action added to its
 * bundle, and it is also written to the log when AppConfig.loggingEnabled is set. The activity
 * starts with an ExercisesWrapper that carries the classroom of the host ClassroomActivity, or
 * null when the host is another activity.
 */
package app.classroom.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.ExercisesWrapper;

import analytics.events.TrackingEvent;
import util.StringFormatter;
import network.client.AppConfig;

public final class ExercisesButtonClickListener implements View.OnClickListener {
    public final ClassroomOverviewPresenter fragment;

    public ExercisesButtonClickListener(ClassroomOverviewPresenter classroomOverviewPresenter) {
        this.fragment = classroomOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        TrackingEvent event = TrackingEvent.EXERCISES;
        Bundle bundle = StringFormatter.createEventBundle(event, "Button", event, "event");
        bundle.putString("category", event.category);
        bundle.putString("action", event.action);
        // Analytics failures are caught and printed, so they never stop the activity from opening.
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppConfig.loggingEnabled) {
            StringFormatter.logAnalyticsEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        Intent intent = new Intent(this.fragment.view.getActivity(), ExercisesParentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
        // A host that is not a ClassroomActivity gives a null classroom in the wrapper instead of
        // a ClassCastException.
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        intent.putExtra("exercisesWrapper", new ExercisesWrapper(classroomActivity != null ? classroomActivity.classroom : null, null, 2, null));
        this.fragment.view.getActivity().startActivity(intent);
    }
}
