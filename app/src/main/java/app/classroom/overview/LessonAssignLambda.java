/*
 * Starts a basic assignment from one lesson. invoke first logs an ASSIGN analytics event when the
 * lesson has a level. It then opens ModifyAssignmentParentActivity for result with request code
 * 201, passing a NEW_BASIC ModifyAssignmentWrapper with the host's classroom and a one-element
 * list holding the lesson.
 */
package app.classroom.overview;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Lesson;
import analytics.events.TrackingEvent;
import app.classroom.assignment.generate.ModifyAssignmentMode;
import network.client.AppConfig;
import util.StringFormatter;

public final class LessonAssignLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomOverviewPresenter presenter;

    public LessonAssignLambda(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(1);
        this.presenter = classroomOverviewPresenter;
    }

    @Override
    public Object invoke(Object value) {
        Lesson lesson = (Lesson) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lesson, "lesson");
        String level = lesson.getLevel();
        // A lesson without a level skips all event logging but still opens the assignment screen.
        if (level != null) {
            TrackingEvent trackingEvent = TrackingEvent.ASSIGN;
            Bundle bundle = StringFormatter.createEventBundle(trackingEvent, level, trackingEvent, "event");
            // category and action come from the event's label and subtitle and are added to the
            // bundle returned by createEventBundle.
            bundle.putString("category", trackingEvent.label);
            bundle.putString("action", trackingEvent.subtitle);
            try {
                FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    // An uninitialized Firebase instance throws here. The catch below prints the
                    // exception, so navigation still happens.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(trackingEvent.name(), bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With AppConfig.mockEnabled on, the same event and bundle also go to
            // StringFormatter.logEvent with the ANALYTICS_EVENT strings.
            if (AppConfig.mockEnabled) {
                StringFormatter.logEvent(trackingEvent, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
            }
        }
        ModifyAssignmentMode modifyAssignmentMode = ModifyAssignmentMode.NEW_BASIC;
        Intent intent = new Intent(this.presenter.view.getHostActivity(), ModifyAssignmentParentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.presenter.view.getHostActivity();
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        // Mask 1008 sets bits 4 to 9, so only the first four arguments are used, among them the
        // classroom, mode and lesson list. The rest take defaults, and a host other than
        // ClassroomActivity gives a null classroom.
        ModifyAssignmentWrapper modifyAssignmentWrapper = new ModifyAssignmentWrapper(null, classroomActivity != null ? classroomActivity.classroom : null, modifyAssignmentMode, kotlin.collections.CollectionsKt.listOf(lesson), null, null, false, null, false, null, 1008, null);
        intent.putExtra("modifyAssignmentWrapper", modifyAssignmentWrapper);
        this.presenter.view.getHostActivity().startActivityForResult(intent, 201);
        return kotlin.Unit.INSTANCE;
    }
}
