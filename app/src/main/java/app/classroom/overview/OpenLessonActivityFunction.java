/*
 * Opens the lesson screen for an upcoming lesson chosen in the classroom overview. invoke builds
 * an Intent from the presenter view's activity to LessonActivity, puts a LessonWrapper under
 * "lessonWrapper" that holds the lesson and the host's classroom, and starts the screen for a
 * result so the calling activity receives its outcome.
 */
package app.classroom.overview;

import android.content.Intent;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.LessonActivity;
import com.belriria.classroom.model.wrapper.LessonWrapper;
import com.belriria.network.entities.UpcomingLesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenLessonActivityFunction extends Lambda<kotlin.Unit> implements Function1<UpcomingLesson, Unit> {
    public final ClassroomOverviewPresenter fragment;

    public OpenLessonActivityFunction(ClassroomOverviewPresenter classroomOverviewPresenter) {
        // Arity 1 matches the single UpcomingLesson argument that Function1 passes to invoke.
        super(1);
        this.fragment = classroomOverviewPresenter;
    }

    @Override
    public Unit invoke(UpcomingLesson upcomingLesson) {
        Intent intent = new Intent(this.fragment.view.getActivity(), LessonActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
        // A host other than ClassroomActivity passes a null classroom to the lesson screen.
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        intent.putExtra("lessonWrapper", new LessonWrapper(upcomingLesson, classroomActivity != null ? classroomActivity.classroom : null));
        // Request code 201 is shared with OpenModifyAssignmentFunction, so the code alone cannot
        // tell which screen returned.
        this.fragment.view.getActivity().startActivityForResult(intent, 201);
        // Function1 must return a value, so Unit.INSTANCE is returned and callers get nothing
        // else.
        return Unit.INSTANCE;
    }
}
