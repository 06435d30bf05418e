package app.classroom.skills.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe-to-refresh handler. It sends the same stats update request as StudentUpdateFunction, but
 * sets visible first.
 */
public final class StudentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SkillsOverviewPresenter owner;

    public StudentRefreshListener(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.owner = skillsOverviewPresenter;
    }

    @Override
    public final void onRefresh() {
        SkillsOverviewPresenter skillsOverviewPresenter = this.owner;
        // Setting visible to true suppresses the per-view retry text in StudentUpdateConsumer;
        // that consumer resets visible to false.
        skillsOverviewPresenter.visible = true;
        d0.b.k.j hostActivity = skillsOverviewPresenter.view.getHostActivity();
        StudentActivity studentActivity = (StudentActivity) (!(hostActivity instanceof StudentActivity) ? null : hostActivity);
        // Without a student id no request is made, so the consumer never runs: the spinner is not
        // stopped by this path and visible stays true.
        if (studentActivity != null) {
            ClassroomStudent classroomStudent = studentActivity.getIntentClassroomStudent();
            if (classroomStudent != null) {
                Student student = classroomStudent.getStudent();
                if (student != null) {
                    String id = student.getId();
                    if (id != null) {
                        StudentProfileViewModel studentProfileViewModel = skillsOverviewPresenter.viewModel;
                        StudentUpdateConsumer updateConsumer = new StudentUpdateConsumer<>(skillsOverviewPresenter);
                        if (studentProfileViewModel == null) {
                            throw null;
                        }
                        Intrinsics.f(id, "studentId");
                        Intrinsics.f(updateConsumer, "updatedConsumer");
                        // A null result arrives at the consumer as false, and so does an error,
                        // after its stack trace is printed.
                        g0.c.q.b subscribe = studentProfileViewModel.studentController.updateStudentStats(g0.c.t.j.c.w2(id)).j(g0.c.v.a.b_4).f(g0.c.p.a.a.a())
                                .h(new NullSafeBooleanConsumer<>(updateConsumer), new ErrorLoggingConsumer<>(updateConsumer));
                        Intrinsics.b(subscribe, "studentController.update\u2026race()\n                })");
                        studentProfileViewModel.addDisposable(subscribe);
                    }
                }
            }
        }
    }
}
