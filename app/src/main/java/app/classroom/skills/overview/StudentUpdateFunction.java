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
        androidx.appcompat.app.AppCompatActivity hostActivity = this.owner.view.getHostActivity();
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
                        Intrinsics.checkNotNullParameter(id, "studentId");
                        Intrinsics.checkNotNullParameter(updateConsumer, "updatedConsumer");
                        // The wrappers turn a null result into false and an error into false, so
                        // the consumer always receives a non-null Boolean.
                        io.reactivex.disposables.Disposable subscribe = studentProfileViewModel.studentController.updateStudentStats(kotlin.collections.CollectionsKt.listOf(id)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new NullSafeBooleanConsumer<>(updateConsumer), new ErrorLoggingConsumer<>(updateConsumer));
                        Intrinsics.checkNotNullExpressionValue(subscribe, "studentController.update\u2026race()\n                })");
                        // The subscription is handed to the view model through addDisposable.
                        studentProfileViewModel.addDisposable(subscribe);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
