/*
 * Handles the assign-full-lesson button. It logs an ASSIGN_ALL analytics event tagged with the
 * first lesson's level, then opens ModifyAssignmentParentActivity in NEW_MORE_LESSON mode with all
 * the lessons the presenter holds. It reads the presenter's adapter, lessons and view when
 * clicked, so LessonsPresenter.saveState must already have filled them.
 */
package app.classroom.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.LessonActivity;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Lesson;

import analytics.events.TrackingEvent;
import app.assignment.list.LessonListAdapter;
import app.classroom.assignment.generate.ModifyAssignmentMode;
import network.client.AppConfig;

import java.util.List;

public final class AssignAllClickListener implements View.OnClickListener {
    public final LessonsPresenter presenter;

    @Override
    public final void onClick(View view) {
        LessonListAdapter adapter = this.presenter.adapter;

        // Only the first lesson's level is tracked, so the adapter must hold at least one lesson.
        // When that level is null the event is skipped, but the screen still opens.
        String lessonLevel = adapter.lessons.get(0).getLevel();
        if (lessonLevel != null) {
            TrackingEvent event = TrackingEvent.ASSIGN_ALL;
            Bundle bundle = util.StringFormatter.I(event, lessonLevel, event, "event");
            bundle.putString("category", event.label);
            bundle.putString("action", event.subtitle);

            // Logging failures are caught and printed, so analytics cannot block the navigation
            // below.
            try {
                FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
                firebaseAnalytics.logEvent(event.name(), bundle);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (AppConfig.mockEnabled) {
                util.StringFormatter.a0(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
            }
        }

        androidx.appcompat.app.AppCompatActivity context = this.presenter.view.getHostActivity();
        Intent intent = new Intent(context, ModifyAssignmentParentActivity.class);
        ModifyAssignmentMode mode = ModifyAssignmentMode.NEW_MORE_LESSON;

        // The classroom stays null when the host is not a LessonActivity.
        LessonActivity lessonActivity = null;
        androidx.appcompat.app.AppCompatActivity candidate = this.presenter.view.getHostActivity();
        if (candidate instanceof LessonActivity) {
            lessonActivity = (LessonActivity) candidate;
        }
        Classroom currentClassroom = lessonActivity != null ? lessonActivity.getCurrentClassroom() : null;
        // This may be null when the launching intent carried no lesson wrapper, even though the
        // adapter then shows an empty list.
        List<Lesson> lessons = this.presenter.lessons;

        // 1008: the remaining constructor arguments take their defaults
        ModifyAssignmentWrapper wrapper = new ModifyAssignmentWrapper(
                null, currentClassroom, mode, lessons,
                null, null, false, null, false, null, 1008, null
        );

        intent.putExtra("modifyAssignmentWrapper", wrapper);
        // OpenAssignmentLambda also uses request code 201, so the host receives results from both
        // under one code.
        this.presenter.view.getActivity().startActivityForResult(intent, 201);
    }

    public AssignAllClickListener(LessonsPresenter presenter) {
        this.presenter = presenter;
    }
}
