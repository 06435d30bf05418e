/*
 * Finishes the create-classroom flow. It may set the API client id from the created classroom's
 * learned language. It then logs a CREATE_CLASS_FINISH event, closes any pending dialog and opens
 * ClassroomActivity with the current classroom. The classroom comes from the view model state,
 * read twice during the click.
 */
package app.classroom.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.core.BaseApplication;
import network.client.AppConfig;
import com.belriria.network.entities.Classroom;

import analytics.events.TrackingEvent;

import app.base.localization.BaseLocalizedActivity;
import app.data.repository.ApiRepository;
import app.ui.dialog.BaseDialog;

import util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class CreateClassroomFinishClickListener implements View.OnClickListener {
    public final ClassroomListPresenter owner;

    public CreateClassroomFinishClickListener(ClassroomListPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatActivity activity = this.owner.view.getHostActivity();
        // The global ApiRepository.clientId changes only when the host is a BaseLocalizedActivity.
        if (activity instanceof BaseLocalizedActivity) {
            Classroom currentClassroom = this.owner.viewModel.getCurrentClassroom();
            // Becomes null when no classroom has been created.
            ApiRepository.clientId = currentClassroom != null ? currentClassroom.getLearnedLanguage() : null;
        }
        TrackingEvent trackingEvent = TrackingEvent.CREATE_CLASS_FINISH;
        Intrinsics.checkNotNullParameter(trackingEvent, "event");
        Bundle bundle = new Bundle();
        bundle.putString("category", trackingEvent.label);
        bundle.putString("action", trackingEvent.subtitle);
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            // A missing analytics instance throws here; it is caught and printed, so the dialog is
            // still dismissed and the activity still starts.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(trackingEvent.name(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppConfig.mockEnabled) {
            StringFormatter.a0(trackingEvent, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        // The dialog is dismissed before the new activity starts; the field itself is not cleared.
        BaseDialog pendingDialog = this.owner.pendingDialog;
        if (pendingDialog != null) {
            pendingDialog.dialog.dismiss();
        }
        Intent intent = new Intent(this.owner.view.getActivity(), ClassroomActivity.class);
        // The extra may be null if the state holds no created classroom.
        intent.putExtra("classroom", this.owner.viewModel.getCurrentClassroom());
        this.owner.view.getActivity().startActivity(intent);
    }
}
