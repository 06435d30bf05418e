package app.classroom.invite.students;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.network.entities.response.InviteStudentResult;
import com.belriria.network.entities.response.InviteStudentsResponse;

import analytics.events.TrackingEvent;
import network.client.AppConfig;
import g0.c.s.b;

import java.util.List;

/**
 * Handles the invite responses. It stops loading, sends an analytics event if any invite
 * succeeded, then closes the screen with result code 304.
 */
public final class InviteResultConsumer<T> implements b {
    public final InviteStudentsPresenter this$0;

    @Override
    public final void g(Object obj) {
        List<InviteStudentsResponse> list = (List) obj;
        try {
            this.this$0.view.setLoading(false);
            // Count the students whose invitation went through.
            int invitedCount = 0;
            if (!list.isEmpty()) {
                invitedCount = 0;
                for (InviteStudentsResponse response : list) {
                    // The negative check only trips if the count overflows an int.
                    if (response.getResultEnum() == InviteStudentResult.OK && ++invitedCount < 0) {
                        g0.c.t.j.c.J3();
                        throw null;
                    }
                }
            }
            // With no successes, or an empty list, no event is sent and the screen still closes.
            if (invitedCount > 0) {
                TrackingEvent trackingEvent = TrackingEvent.CREATE_CLASS_INVITE;
                // The success count becomes the event category; three successful invites give "3".
                trackingEvent.withCategory(String.valueOf(invitedCount));
                Bundle bundle = new Bundle();
                bundle.putString("category", trackingEvent.label);
                bundle.putString("action", trackingEvent.subtitle);
                try {
                    FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        t.z.c.i.m("firebaseAnalytics");
                        throw null;
                    }
                    // A failure to log the event is printed and does not stop the screen from
                    // closing.
                    firebaseAnalytics.a.b(null, trackingEvent.name(), bundle, false, true, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (AppConfig.DEBUG) {
                    Log.d("ANALYTICS_EVENT", trackingEvent.toString() + " event.name: " + trackingEvent.name());
                    Log.d("ANALYTICS_EVENT", bundle.toString());
                }
            }
            // The result code is set before onBackPressed so the caller receives 304.
            this.this$0.view.getActivity().setResult(304);
            this.this$0.view.getActivity().onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public InviteResultConsumer(InviteStudentsPresenter inviteStudentsPresenter) {
        this.this$0 = inviteStudentsPresenter;
    }
}
