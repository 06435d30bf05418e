package app.classroom.overview;

import android.content.Intent;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import java.util.Iterator;

public final class StudentClickLambda extends t.z.c.j implements t.z.b.l {
    public final ClassroomOverviewPresenter presenter;

    public StudentClickLambda(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(1);
        this.presenter = classroomOverviewPresenter;
    }

    /**
     * Opens student detail with this student's roster entry when one exists, otherwise with a bare
     * wrapper around the student.
     */
    @Override
    public Object u(Object value) {
        Classroom classroom;
        Iterable roster;
        Student student = (Student) value;
        t.z.c.i.f(student, "student");
        Intent intent = new Intent(this.presenter.view.G4(), StudentActivity.class);
        d0.b.k.j activity = this.presenter.view.G4();
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        ClassroomStudent classroomStudent = null;
        // Any missing link (a different activity, no classroom, no roster) skips the search and
        // leads to the fallback below.
        if (classroomActivity != null && (classroom = classroomActivity.classroom) != null && (roster = classroom.getRoster()) != null) {
            ClassroomStudent candidate;
            Iterator it = roster.iterator();
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = (ClassroomStudent) it.next();
                Student rosterStudent = candidate.getStudent();
                // Stops at the first entry that passes the id check. Entries without a student are
                // compared with a null id. If none pass, candidate ends as null.
                if (t.z.c.i.a(rosterStudent != null ? rosterStudent.getId() : null, student.getId())) {
                    break;
                }
            }
            classroomStudent = candidate;
        }
        if (classroomStudent == null) {
            // Mask 251 clears only bit 2, so the student is the only argument set.
            classroomStudent = new ClassroomStudent(null, null, student, null, null, null, null, null, 251, null);
        }
        intent.putExtra("classroomStudent", classroomStudent);
        d0.b.k.j secondActivity = this.presenter.view.G4();
        if (!(secondActivity instanceof ClassroomActivity)) {
            secondActivity = null;
        }
        ClassroomActivity classroomActivity2 = (ClassroomActivity) secondActivity;
        intent.putExtra("classroom", classroomActivity2 != null ? classroomActivity2.classroom : null);
        // The result comes back under 204, the same code the invite-students flow uses.
        this.presenter.view.G4().startActivityForResult(intent, 204);
        return t.s.a;
    }
}
