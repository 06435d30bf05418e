/*
 * Logs the EXERCISES tracking event and then opens the exercises screen for the current student.
 * The event's label and subtitle go into a bundle as category and action, and the bundle is sent
 * to Firebase Analytics under the event's name. Any exception from that call is printed, not
 * rethrown, so navigation still happens. When the host is an AssignmentStudentActivity, it
 * supplies the classroom and student for the ExercisesWrapper.
 */
package assignment.student.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import analytics.events.TrackingEvent;
import network.client.AppConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.ExercisesWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

public final class ExercisesClickListener implements View.OnClickListener {
    public final AssignmentPresenter presenter;

    public ExercisesClickListener(AssignmentPresenter assignmentPresenter) {
        this.presenter = assignmentPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrackingEvent trackingEvent = TrackingEvent.EXERCISES;
        Bundle bundle = new Bundle();
        bundle.putString("category", trackingEvent.label);
        bundle.putString("action", trackingEvent.subtitle);
        try {
            // An uninitialized analytics instance ends up in the catch as well.
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            firebaseAnalytics.logEvent(trackingEvent.name(), bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The event is logged only in mock mode.
        if (AppConfig.mockEnabled) {
            // These debug lines echo the event name and bundle under the ANALYTICS_EVENT tag; the
            // Firebase call above does not depend on this flag.
            Log.d("ANALYTICS_EVENT", " event.name: " + trackingEvent.name());
            Log.d("ANALYTICS_EVENT", bundle.toString());
        }
        Intent intent = new Intent(this.presenter.view.getHostActivity(), ExercisesParentActivity.class);
        androidx.appcompat.app.AppCompatActivity hostActivity = this.presenter.view.getHostActivity();
        // A host of another type leaves the student and classroom null, and the wrapper is built
        // with those nulls.
        AssignmentStudentActivity assignmentStudentActivity = (AssignmentStudentActivity) (!(hostActivity instanceof AssignmentStudentActivity) ? null : hostActivity);
        Student student = assignmentStudentActivity != null ? assignmentStudentActivity.student : null;
        androidx.appcompat.app.AppCompatActivity hostActivity2 = this.presenter.view.getHostActivity();
        AssignmentStudentActivity assignmentStudentActivity2 = (AssignmentStudentActivity) (!(hostActivity2 instanceof AssignmentStudentActivity) ? null : hostActivity2);
        Classroom classroom = assignmentStudentActivity2 != null ? assignmentStudentActivity2.classroom : null;
        intent.putExtra("exercisesWrapper", new ExercisesWrapper(classroom, new ClassroomStudent(null, null, student, null, null, null, null, null)));
        // startActivity is used here, so no result comes back to the host.
        this.presenter.view.getHostActivity().startActivity(intent);
    }
}
