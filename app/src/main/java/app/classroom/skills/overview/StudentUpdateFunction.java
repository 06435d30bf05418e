package app.classroom.skills.overview;

import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Requests a stats update for the host's student, and StudentUpdateConsumer handles the result. It
 * does not set visible, so a failure here shows the retry message on the stat views.
 */
public final class StudentUpdateFunction extends Lambda implements Function0 {
    public final SkillsOverviewPresenter owner;

    public StudentUpdateFunction(SkillsOverviewPresenter skillsOverviewPresenter) {
        super(0);
        this.owner = skillsOverviewPresenter;
    }

    @Override
    public Object invoke() {
        // If the activity, student or id is missing, no request is made, the consumer never runs,
        // and Unit is still returned.
        d0.b.k.j hostActivity = this.owner.view.getHostActivity();
        StudentActivity studentActivity = (StudentActivity) (!(hostActivity instanceof StudentActivity) ? null : hostActivity);
        if (studentActivity != null) {
            ClassroomStudent classroomStudent = studentActivity.getIntentClassroomStudent();
            if (classroomStudent != null) {
                Student student = classroomStudent.getStudent();
                if (student != null) {
                    String id = student.getId();
                    if (id != null) {
                        SkillsOverviewPresenter skillsOverviewPresenter = this.owner;
                        StudentProfileViewModel studentProfileViewModel = skillsOverviewPresenter.viewModel;
                        StudentUpdateConsumer updateConsumer = new StudentUpdateConsumer<>(skillsOverviewPresenter);
                        if (studentProfileViewModel == null) {
                            throw null;
                        }
                        Intrinsics.f(id, "studentId");
                        Intrinsics.f(updateConsumer, "updatedConsumer");
                        // The wrappers turn a null result into false and an error into false, so
                        // the consumer always receives a non-null Boolean.
                        g0.c.q.b subscribe = studentProfileViewModel.studentController.updateStudentStats(g0.c.t.j.c.w2(id)).j(g0.c.v.a.b_4).f(g0.c.p.a.a.a())
                                .h(new NullSafeBooleanConsumer<>(updateConsumer), new ErrorLoggingConsumer<>(updateConsumer));
                        Intrinsics.b(subscribe, "studentController.update\u2026race()\n                })");
                        // The subscription is handed to the view model through addDisposable.
                        studentProfileViewModel.addDisposable(subscribe);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
