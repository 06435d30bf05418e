/*
 * Opens the student detail screen for a tapped student. invoke looks up the matching
 * ClassroomStudent in the host classroom's roster and builds a minimal one when none matches. It
 * then starts StudentActivity for result with request code 204, sending the ClassroomStudent and
 * the classroom as extras.
 */
package app.classroom.overview;

import android.content.Intent;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import java.util.Iterator;

public final class StudentClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomOverviewPresenter presenter;

    public StudentClickLambda(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(1);
        this.presenter = classroomOverviewPresenter;
    }

    @Override
    public Object invoke(Object value) {
        Classroom classroom;
        Iterable roster;
        Student student = (Student) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(student, "student");
        Intent intent = new Intent(this.presenter.view.getHostActivity(), StudentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.presenter.view.getHostActivity();
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        ClassroomStudent classroomStudent = null;
        // The roster is searched only when the host is a ClassroomActivity with a classroom and a
        // roster; otherwise the fallback below is used.
        if (classroomActivity != null && (classroom = classroomActivity.classroom) != null && (roster = classroom.getRoster()) != null) {
            ClassroomStudent candidate;
            Iterator it = roster.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Reaching the end without a match leaves candidate null, so the fallback
                    // runs.
                    candidate = null;
                    break;
                }
                candidate = (ClassroomStudent) it.next();
                Student rosterStudent = candidate.getStudent();
                // The first entry with the same student id wins: with roster ids a and b and a
                // tapped student b, the second entry is sent. The comparison is null-tolerant, so
                // two null ids also match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(rosterStudent != null ? rosterStudent.getId() : null, student.getId())) {
                    break;
                }
            }
            classroomStudent = candidate;
        }
        if (classroomStudent == null) {
            // Mask 251 clears only bit 2, so the tapped Student is the one argument used and every
            // other field takes its default.
            classroomStudent = new ClassroomStudent(null, null, student, null, null, null, null, null, 251, null);
        }
        intent.putExtra("classroomStudent", classroomStudent);
        androidx.appcompat.app.AppCompatActivity secondActivity = this.presenter.view.getHostActivity();
        if (!(secondActivity instanceof ClassroomActivity)) {
            secondActivity = null;
        }
        ClassroomActivity classroomActivity2 = (ClassroomActivity) secondActivity;
        // The host is checked again here; a host other than ClassroomActivity sends a null
        // classroom extra.
        intent.putExtra("classroom", classroomActivity2 != null ? classroomActivity2.classroom : null);
        this.presenter.view.getHostActivity().startActivityForResult(intent, 204);
        return kotlin.Unit.INSTANCE;
    }
}
