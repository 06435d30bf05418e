/*
 * Takes the signed-in user and opens a specific classroom's chat directly from the splash screen.
 * It caches the user on BaseApplication when possible. It then builds a task stack with
 * DashboardActivity at the bottom and ClassroomActivity on top, carrying the classroom, the user
 * and a startChat flag, launches both and finishes the splash activity.
 */
package app.splash.flow;

import android.app.Application;
import android.app.TaskStackBuilder;
import android.content.Intent;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.profile.DashboardActivity;
import com.belriria.classroom.splash.SplashActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassroomLaunchAction extends Lambda implements Function1 {
    public final SplashActivity parent;
    public final Classroom classroom;

    @Override
    public Object invoke(Object object) {
        User user = (User) object;
        Intrinsics.checkNotNullParameter(user, "user");
        Application application = parent.getApplication();
        if (!(application instanceof BaseApplication)) application = null;
        BaseApplication baseApplication = (BaseApplication) application;
        if (baseApplication != null) {
            baseApplication.user = user;
        }
        Intent dashboardIntent = new Intent(parent, DashboardActivity.class);
        Intent classroomIntent = new Intent(parent, ClassroomActivity.class);
        classroomIntent.putExtra("classroom", classroom);
        classroomIntent.putExtra("user", user);
        classroomIntent.putExtra("startChat", true);
        // With TaskStackBuilder, back navigation from the classroom lands on the dashboard instead
        // of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(parent);
        stackBuilder.addNextIntent(dashboardIntent);
        // addNextIntentWithParentStack also inserts any parent activities that the manifest
        // declares for ClassroomActivity between the dashboard and the classroom.
        stackBuilder.addNextIntentWithParentStack(classroomIntent);
        stackBuilder.startActivities();
        // Finishing the splash keeps it out of the back stack.
        parent.finish();
        return Unit.INSTANCE;
    }

    public ClassroomLaunchAction(SplashActivity parent, Classroom classroom) {
        super(1);
        this.parent = parent;
        this.classroom = classroom;
    }
}
