/*
 * Chooses where the app goes after the splash screen, based on the user's classroom lists. For DKT
 * members it prefers the DKT list, then the substitute list, then the personal list; other users
 * get only the personal list. With nothing to show, it opens DashboardActivity alone; otherwise it
 * opens the first classroom's exercises on top of the dashboard. Either way, the splash activity
 * finishes.
 */
package app.splash.flow;

import android.app.TaskStackBuilder;
import android.content.Intent;

import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.ExercisesWrapper;
import com.belriria.classroom.profile.DashboardActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.User;
import com.belriria.network.entities.response.ClassroomListResponse;

import java.util.Collection;
import java.util.List;

public final class ClassroomListConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomFetchAction parent;
    public final User user;

    @Override // g0.c.s.b
    public void accept(Object object) {
        boolean can;
        ClassroomListResponse classroomListResponse = (ClassroomListResponse) object;
        Intent mainIntent = new Intent(this.parent.activity, DashboardActivity.class);
        Intent secondaryIntent = new Intent(this.parent.activity, ExercisesParentActivity.class);
        List<Classroom> classrooms;
        if (this.user.isDktMember()) {
            Collection common = classroomListResponse.getDkt();
            // can is true when the list is null or empty, so !can means the list holds at least
            // one classroom.
            if (common == null || common.isEmpty()) {
                can = true;
            } else {
                can = false;
            }
            if (!can) {
                classrooms = classroomListResponse.getDkt();
            } else {
                Collection common2 = classroomListResponse.getSubstitute();
                if (common2 == null || common2.isEmpty()) {
                    can = true;
                } else {
                    can = false;
                }
                if (!can) {
                    classrooms = classroomListResponse.getSubstitute();
                } else {
                    classrooms = classroomListResponse.getPersonal();
                }
            }
        } else {
            classrooms = classroomListResponse.getPersonal();
        }
        // Example: a DKT member with an empty DKT list, a null substitute list and two personal
        // classrooms reaches this point with the personal list and opens the first of those two.
        if (classrooms == null || classrooms.isEmpty()) {
            this.parent.activity.startActivity(mainIntent);
            this.parent.activity.finish();
            return;
        }
        Classroom classroom = classrooms.get(0);
        // The second argument is null, so only the classroom is supplied to the exercises screen.
        ExercisesWrapper exercisesWrapper = new ExercisesWrapper(classroom, null);
        secondaryIntent.putExtra("exercisesWrapper", exercisesWrapper);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.parent.activity);
        stackBuilder.addNextIntent(mainIntent);
        stackBuilder.addNextIntentWithParentStack(secondaryIntent);
        stackBuilder.startActivities();
        this.parent.activity.finish();
    }

    public ClassroomListConsumer(ClassroomFetchAction parent, User user) {
        this.parent = parent;
        this.user = user;
    }
}
