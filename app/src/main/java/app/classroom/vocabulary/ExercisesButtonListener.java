/*
 * Handles a tap on the vocabulary screen's assign button. It logs the EXERCISES tracking event to
 * Firebase Analytics, and also writes it to the log when mock mode is on. It then opens
 * ExercisesParentActivity with an ExercisesWrapper holding the classroom and classroom student of
 * the hosting VocabularyActivity. Everything it reads comes through the presenter given at
 * construction, so that presenter's view must still have an activity when the click arrives.
 */
package app.classroom.vocabulary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.VocabularyActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.ExercisesWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;

import analytics.events.TrackingEvent;
import network.client.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ExercisesButtonListener implements View.OnClickListener {
    /**
     * Holds the view, and through it the host activity whose launch intent and student feed the
     * screen that is opened.
     */
    public final VocabularyPresenter presenter;

    @Override
    public final void onClick(View v) {
        TrackingEvent data = TrackingEvent.EXERCISES;
        Bundle param = util.StringFormatter.createEventBundle(data, "Button", data, "event");
        param.putString("category", data.category);
        param.putString("action", data.action);
        // Analytics errors are caught and printed so a failure there does not stop the navigation
        // below. An unset BaseApplication.firebaseAnalytics raises an exception that lands in this
        // same catch.
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(data.name(), param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppConfig.mockEnabled) {
            StringBuilder sb = new StringBuilder();
            util.StringFormatter.logEvent(data, sb, " event.name: ", "ANALYTICS_EVENT", param, "ANALYTICS_EVENT");
        }
        Intent intent = new Intent(presenter.view.getActivity(), ExercisesParentActivity.class);
        AppCompatActivity hostActivity = presenter.view.getHostActivity();
        // If the host is not a VocabularyActivity, both the student and the classroom end up null.
        // The wrapper is then built with nulls rather than failing.
        VocabularyActivity currentActivity = (VocabularyActivity) (!(hostActivity instanceof VocabularyActivity) ? null : hostActivity);
        ClassroomStudent studentWrapper = currentActivity != null ? currentActivity.getClassroomStudent() : null;
        hostActivity = presenter.view.getHostActivity();
        currentActivity = (VocabularyActivity) (!(hostActivity instanceof VocabularyActivity) ? null : hostActivity);
        // The classroom is read back from the "classroom" parcelable extra of the host activity's
        // own launch intent.
        Classroom classroom = currentActivity != null ? currentActivity.getIntent().getParcelableExtra("classroom") : null;
        intent.putExtra("exercisesWrapper", new ExercisesWrapper(classroom, studentWrapper));
        presenter.view.getActivity().startActivity(intent);
    }

    public ExercisesButtonListener(VocabularyPresenter presenter) {
        this.presenter = presenter;
    }
}
