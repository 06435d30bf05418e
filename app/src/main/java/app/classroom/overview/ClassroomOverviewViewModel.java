/*
 * Loads a classroom's overview data and keeps it in one ClassroomOverviewViewState held by
 * stateLiveData. fetchAssignments requests the latest assignments, and loadSkillStatsAndStudents
 * chains a student request into a skill stats request. Both do the network work on the io
 * scheduler and return to the main thread. They give the result to the caller's consumer before
 * writing it into the state, and on failure clear the loading flag and post the Throwable to
 * errorLiveData. Each state write copies the current state with a bitmask whose cleared bits pick
 * the fields to replace.
 */
package app.classroom.overview;

import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.network.api.ClassroomApi;
import app.viewstate.BaseViewModel;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.response.AssignmentsResponse;

import java.util.List;

public final class ClassroomOverviewViewModel extends BaseViewModel<ClassroomOverviewViewState> {
    public ClassroomRepository classroomController;
    public AssignmentRepository assignmentController;
    public SkillStatsRepository studentController;
    public UserRepository userController;

    /**
     * Every repository must be non-null; the Intrinsics checks throw before any field is assigned.
     */
    public ClassroomOverviewViewModel(ClassroomRepository classroomRepository, UserRepository userRepository, AssignmentRepository assignmentRepository, SkillStatsRepository skillStatsRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroomRepository, "classroomController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentRepository, "assignmentController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillStatsRepository, "studentController");
        this.classroomController = classroomRepository;
        this.userController = userRepository;
        this.assignmentController = assignmentRepository;
        this.studentController = skillStatsRepository;
        // Mask 511 sets all nine bits, so every field takes its default. This gives the later copy
        // calls a state to start from.
        stateLiveData.setValue(new ClassroomOverviewViewState(false, null, null, null, null, null, null, null, null, 511));
    }

    /**
     * The caller's consumer receives the assignment list first, and the state gets it afterwards
     * with loading cleared.
     */
    public final void fetchAssignments(String classroomId, io.reactivex.functions.Consumer<List<Assignment>> consumer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroomId, "classroomId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumer, "consumer");
        ClassroomRepository classroomController = this.classroomController;
        // A null repository ends the call with a NullPointerException before any request is made.
        if (classroomController == null) {
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroomId, "classroomId");
        // A new ClassroomApi is created from the repository's token-bearing client on each call.
        Object api = ApiClient.getClient(classroomController.getClientWithToken()).create(ClassroomApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "ApiClient.getClient(getA\u2026ClassroomApi::class.java)");
        // retryWhen resubscribes according to the handler in LatestIoSchedulerA.instance, so an
        // error reaches the error consumer only once that handler stops the retries.
        io.reactivex.Single<AssignmentsResponse> single = ((ClassroomApi) api).getLatestAssignments(classroomId).retryWhen(app.data.repository.LatestIoSchedulerA.instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "api.fetchLatestAssignmen\u2026chedulers.io())\n        }");
        // observeOn brings both handlers to the main thread, which MutableLiveData.setValue
        // requires.
        io.reactivex.disposables.Disposable disposable = single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                AssignmentsResponse response = (AssignmentsResponse) value;
                // If the consumer throws, the state write below is skipped and the old assignments
                // and loading flag remain.
                consumer.accept(response.getResult());
                androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
                // Mask 508 clears bits 0 and 1, so loading becomes false and the second field
                // takes the assignment list. A null current state stays null.
                stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, response.getResult(), null, null, null, null, null, null, null, 508) : null);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable throwable = (Throwable) value;
                androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
                // Mask 510 clears only bit 0: loading becomes false and every earlier loaded field
                // is kept.
                stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
                // The error is posted after the state write, so an error observer already sees
                // loading as false.
                ClassroomOverviewViewModel.this.errorLiveData.setValue(throwable);
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "classroomController.fetc\u2026e = it\n                })");
        addDisposable(disposable);
    }

    /**
     * Loads the students and then the skill stats of classroomId, and gives the consumer a Pair of
     * both read back from the state.
     */
    public final void loadSkillStatsAndStudents(String classroomId, io.reactivex.functions.Consumer<kotlin.Pair<SkillStat, List<ClassroomStudent>>> consumer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroomId, "classroomId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumer, "consumer");
        // doOnSuccess stores the students in the state before flatMap starts the second request,
        // so the final handler can read them from there.
        io.reactivex.Single callChain = this.classroomController.getClassroomStudents(classroomId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                List students = (List) value;
                androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
                // Mask 255 clears only bit 8, so just the ninth field, the student list, is
                // replaced. Loading keeps its current value because bit 0 stays set.
                stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, null, students, 255) : null);
            }
        }).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                // The student list is only null-checked; the skill stats request does not use it.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((List) value, "it");
                ClassroomRepository classroomController = ClassroomOverviewViewModel.this.classroomController;
                if (classroomController == null) {
                    // A null repository throws here inside flatMap, and RxJava routes that
                    // exception to the error handler of the chain.
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroomId, "classroomId");
                Object api = ApiClient.getClient(classroomController.getClientWithToken()).create(ClassroomApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "ApiClient.getClient(getA\u2026ClassroomApi::class.java)");
                io.reactivex.Single<SkillStat> single = ((ClassroomApi) api).getSkillStats(classroomId).retryWhen(app.data.repository.LatestIoSchedulerA.instance);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "api.getSkillStats(\n   \u2026chedulers.io())\n        }");
                // The SkillStat passes through SkillStatConsumer in doOnSuccess before the final
                // subscriber runs.
                return single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new SkillStatConsumer<>(ClassroomOverviewViewModel.this));
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callChain, "classroomController.fetc\u2026          }\n            }");
        // If the student request fails, flatMap never runs. If the skill stats request fails, the
        // students are already in the state; both cases end in the error handler.
        io.reactivex.disposables.Disposable disposable = callChain.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                io.reactivex.functions.Consumer target = consumer;
                ClassroomOverviewViewState classroomOverviewViewState = ClassroomOverviewViewModel.this.stateLiveData.getValue();
                SkillStat skillStat = classroomOverviewViewState != null ? classroomOverviewViewState.skillStats : null;
                ClassroomOverviewViewState classroomOverviewViewState2 = ClassroomOverviewViewModel.this.stateLiveData.getValue();
                List students = classroomOverviewViewState2 != null ? classroomOverviewViewState2.classroomStudents : null;
                // The Pair is built from the state's skillStats and classroomStudents fields, not
                // from the emitted value. Either part is null when the state is null or that field
                // was never filled.
                target.accept(new kotlin.Pair<>(skillStat, students));
                androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState3 = stateLiveData.getValue();
                // Loading is cleared only after the consumer returns, so an exception from the
                // consumer leaves the flag unchanged.
                stateLiveData.setValue(classroomOverviewViewState3 != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState3, false, null, null, null, null, null, null, null, null, 510) : null);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable throwable = (Throwable) value;
                androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
                stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
                ClassroomOverviewViewModel.this.errorLiveData.setValue(throwable);
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "callChain\n              \u2026e = it\n                })");
        addDisposable(disposable);
    }
}
