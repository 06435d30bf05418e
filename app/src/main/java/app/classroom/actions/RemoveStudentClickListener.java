package app.classroom.actions;

import android.view.View;

import app.network.api.StudentApi;
import app.data.repository.ApiRepository;
import app.data.repository.LatestIoSchedulerA;
import app.data.repository.SkillStatsRepository;
import app.rx.DisposableManager;
import app.ui.dialog.BaseDialog;

import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the student from the classroom, then closes the student screen and the confirmation
 * dialog.
 */
public final class RemoveStudentClickListener implements View.OnClickListener {
    public final StudentActivity activity;

    @Override
    public final void onClick(View view) {
        // The request is sent only when the classroom, its id, the classroom student and that
        // student's id are all non-null. Otherwise the screen still closes.
        Classroom classroom = this.activity.classroom;
        if (classroom != null) {
            String classroomId = classroom.getId();
            if (classroomId != null) {
                ClassroomStudent classroomStudent = this.activity.classroomStudent;
                if (classroomStudent != null) {
                    String invitationId = classroomStudent.getId();
                    if (invitationId != null) {
                        StudentActivity studentActivity = this.activity;
                        DisposableManager disposables = studentActivity.disposables;
                        SkillStatsRepository repository = (SkillStatsRepository) studentActivity.classroomServiceLazy.getValue();
                        if (repository == null) {
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(classroomId, "classroomId");
                        Intrinsics.checkNotNullParameter(invitationId, "invitationId");
                        Object api = ApiClient.getClient(ApiClient.INSTANCE, ApiRepository.getAuthorization(repository, null, 1, null), null, 2)
                                .create(StudentApi.class);
                        Intrinsics.checkNotNullExpressionValue(api, "ApiClient.getClient(getA\u2026e(StudentApi::class.java)");
                        // Remove the invitation on the IO thread and observe the result on the main thread
                        Single single = ((StudentApi) api).removeStudent(classroomId, invitationId);
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(single, "single is null");
                        Completable fromSingle = Completable.fromSingle(single);
                        LatestIoSchedulerA handler = LatestIoSchedulerA.instance;
                        Flowable flowable;
                        if ((Object) fromSingle instanceof Flowable) {
                            flowable = (Flowable) (Object) fromSingle;
                        } else {
                            flowable = fromSingle.toFlowable();
                        }
                        if (flowable == null) {
                            throw null;
                        }
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(handler, "handler is null");
                        Flowable retried = flowable.retryWhen(handler);
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(retried, "publisher is null");
                        Completable completable = Completable.fromPublisher(retried);
                        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromSingle(\n\u2026chedulers.io())\n        }");
                        // The subscription runs on the IO scheduler.
                        Completable subscribed = completable.subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(mainThread, "scheduler is null");
                        Completable observed = subscribed.observeOn(mainThread);
                        // Success does nothing and errors are only printed. Neither callback
                        // touches the UI, which is already closing.
                        Action onComplete = () -> {
                        };
                        Consumer<Throwable> onError = Throwable::printStackTrace;
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(onError, "onError is null");
                        io.reactivex.internal.functions.ObjectHelper.requireNonNull(onComplete, "onComplete is null");
                        io.reactivex.disposables.Disposable observer;
                        // Nothing is sent until this subscribe call.
                        observer = observed.subscribe(onComplete, onError);
                        Intrinsics.checkNotNullExpressionValue(observer, "studentController.remove\u2026                       })");
                        // Tracked in the activity's disposables so it can be disposed with them.
                        disposables.add(observer);
                    }
                }
            }
        }
        // Finishes right away, without waiting for the removal request.
        this.activity.finish();
        BaseDialog baseDialog = this.activity.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }

    public RemoveStudentClickListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
