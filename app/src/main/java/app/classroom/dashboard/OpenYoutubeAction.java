/*
 * No-argument callback that opens a fixed video URL with an ACTION_VIEW intent, so the system
 * picks the app that shows it.
 */
package app.classroom.dashboard;

import android.content.Intent;
import android.net.Uri;

public final class OpenYoutubeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClassroomListPresenter fragment;

    public OpenYoutubeAction(ClassroomListPresenter classroomListPresenter) {
        super(0);
        this.fragment = classroomListPresenter;
    }

    @Override
    public Object invoke() {
        this.fragment.view.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=jG5GWy_OBoA")));
        return kotlin.Unit.INSTANCE;
    }
}
