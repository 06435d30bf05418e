/*
 * Callback that takes the selected Classroom and opens ClassroomSettingsParentActivity for it. The
 * steps run in order. First it stores the classroom's learned language in ApiRepository.clientId
 * when the host is a BaseLocalizedActivity. Next it logs the SETTINGS tracking event to Firebase
 * Analytics, and also passes it through StringFormatter when AppConfig.mockEnabled is set. Last it
 * starts the activity with a ClassroomWrapper that pairs every classroom from the view model with
 * the selected one.
 */
package app.classroom.dashboard;

import android.content.Intent;
import android.os.Bundle;

import analytics.events.TrackingEvent;
import app.base.localization.BaseLocalizedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.model.wrapper.ClassroomWrapper;
import com.belriria.network.entities.Classroom;
import network.client.AppConfig;
import app.data.repository.ApiRepository;
import util.StringFormatter;

public final class OpenClassroomSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomListPresenter fragment;

    public OpenClassroomSettingsAction(ClassroomListPresenter classroomListPresenter) {
        super(1);
        this.fragment = classroomListPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        Classroom classroom = (Classroom) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroom, "selectedClassroom");
        androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
        if (!(activity instanceof BaseLocalizedActivity)) {
            activity = null;
        }
        BaseLocalizedActivity baseLocalizedActivity = (BaseLocalizedActivity) activity;
        if (baseLocalizedActivity != null) {
            ApiRepository.clientId = classroom.getLearnedLanguage();
        }
        TrackingEvent trackingEvent = TrackingEvent.SETTINGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingEvent, "event");
        // The bundle sends the event's label as category and its subtitle as action, and the enum
        // constant's name becomes the Firebase event name.
        Bundle bundle = new Bundle();
        bundle.putString("category", trackingEvent.label);
        bundle.putString("action", trackingEvent.subtitle);
        analytics:
        {
            // When BaseApplication.firebaseAnalytics is null, the guard below throws
            // UninitializedPropertyAccessException. The catch prints it and leaves the block, so
            // an analytics failure never stops the settings screen from opening.
            try {
                FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(trackingEvent.name(), bundle);
                    break analytics;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            } catch (Exception e) {
                e.printStackTrace();
                break analytics;
            }
            throw null;
        }
        // This extra logging is added on top of the Firebase call above, which runs whether or not
        // mock mode is on.
        if (AppConfig.mockEnabled) {
            StringFormatter.logEvent(trackingEvent, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        Intent intent = new Intent(this.fragment.view.getActivity(), ClassroomSettingsParentActivity.class);
        intent.putExtra("classroomSettings", new ClassroomWrapper(this.fragment.viewModel.getClassrooms(), classroom));
        this.fragment.view.getActivity().startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
