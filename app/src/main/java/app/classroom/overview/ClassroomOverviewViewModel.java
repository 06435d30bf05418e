package app.classroom.overview;

import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.LatestAssignmentsTransformer;
import app.data.repository.SkillStatsRepository;
import app.data.repository.SkillStatsTransformer;
import app.data.repository.UserRepository;
import app.network.api.ClassroomApi;
import app.viewstate.BaseViewModel;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.response.AssignmentsResponse;

import java.util.List;

/**
 * Holds the overview screen state. Each request chain sets the loading flag at index 0 to false
 * when it ends, whether it succeeds or fails.
 */
public final class ClassroomOverviewViewModel extends BaseViewModel<ClassroomOverviewViewState> {
    public ClassroomRepository classroomController;
    public AssignmentRepository assignmentController;
    public SkillStatsRepository studentController;
    public UserRepository userController;

    public ClassroomOverviewViewModel(ClassroomRepository classroomRepository, UserRepository userRepository, AssignmentRepository assignmentRepository, SkillStatsRepository skillStatsRepository) {
        t.z.c.i.f(classroomRepository, "classroomController");
        t.z.c.i.f(userRepository, "userController");
        t.z.c.i.f(assignmentRepository, "assignmentController");
        t.z.c.i.f(skillStatsRepository, "studentController");
        this.classroomController = classroomRepository;
        this.userController = userRepository;
        this.assignmentController = assignmentRepository;
        this.studentController = skillStatsRepository;
        // Mask 511 has all nine bits set, so every field starts at its default.
        stateLiveData.j(new ClassroomOverviewViewState(false, null, null, null, null, null, null, null, null, 511));
    }

    public final void fetchAssignments(String classroomId, g0.c.s.b<List<Assignment>> consumer) {
        t.z.c.i.f(classroomId, "classroomId");
        t.z.c.i.f(consumer, "consumer");
        ClassroomRepository classroomController = this.classroomController;
        // The field is public and can be reassigned, so it is checked here; throw null raises a
        // NullPointerException.
        if (classroomController == null) {
            throw null;
        }
        t.z.c.i.f(classroomId, "classroomId");
        Object api = ApiClient.getClient$default(ApiClient.INSTANCE, ApiRepository.getApiConfig$default(classroomController, null, 1, null), null, 2).b(ClassroomApi.class);
        t.z.c.i.b(api, "ApiClient.getClient(getA\u2026ClassroomApi::class.java)");
        g0.c.k<AssignmentsResponse> single = ((ClassroomApi) api).fetchLatestAssignments(classroomId).g(LatestAssignmentsTransformer.INSTANCE);
        t.z.c.i.b(single, "api.fetchLatestAssignmen\u2026chedulers.io())\n        }");
        g0.c.q.b disposable = single.j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).h(new g0.c.s.b() {
            @Override
            public void g(Object value) {
                AssignmentsResponse response = (AssignmentsResponse) value;
                // The caller's consumer runs before the state update, so any state it reads still
                // holds the previous assignments.
                consumer.g(response.getResult());
                d0.p.q<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
                // Mask 508 clears bits 0 and 1, so loading becomes false and the assignments at
                // index 1 are replaced. A null result is stored as null too.
                stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, response.getResult(), null, null, null, null, null, null, null, 508) : null);
            }
        }, new g0.c.s.b() {
            @Override
            public void g(Object value) {
                Throwable throwable = (Throwable) value;
                d0.p.q<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
                // On failure, mask 510 clears only the loading flag, so data loaded earlier stays
                // on screen; the error is posted afterwards.
                stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
                ClassroomOverviewViewModel.this.errorLiveData.j(throwable);
            }
        });
        t.z.c.i.b(disposable, "classroomController.fetc\u2026e = it\n                })");
        addDisposable(disposable);
    }

    /**
     * The students request comes first and the skill-stats request is built in its callback. The
     * consumer gets both values read back from state, not from the responses.
     */
    public final void loadSkillStatsAndStudents(String classroomId, g0.c.s.b<t.k<SkillStat, List<ClassroomStudent>>> consumer) {
        t.z.c.i.f(classroomId, "classroomId");
        t.z.c.i.f(consumer, "consumer");
        g0.c.k callChain = this.classroomController.getClassroomStudents(classroomId).j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).d(new g0.c.s.b() {
            @Override
            public void g(Object value) {
                List students = (List) value;
                d0.p.q<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
                // Mask 255 clears only bit 8, so just the students are replaced. Bit 0 stays set,
                // so the loading flag keeps its current value instead of being cleared.
                stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, null, null, students, 255) : null);
            }
        }).e(new g0.c.s.c() {
            @Override
            public Object a(Object value) {
                // The students list is only null-checked; the skill-stats request depends on
                // classroomId alone.
                t.z.c.i.f((List) value, "it");
                ClassroomRepository classroomController = ClassroomOverviewViewModel.this.classroomController;
                // The public field may have been reassigned since construction; a null here raises
                // a NullPointerException inside the chain.
                if (classroomController == null) {
                    throw null;
                }
                t.z.c.i.f(classroomId, "classroomId");
                Object api = ApiClient.getClient$default(ApiClient.INSTANCE, ApiRepository.getApiConfig$default(classroomController, null, 1, null), null, 2).b(ClassroomApi.class);
                t.z.c.i.b(api, "ApiClient.getClient(getA\u2026ClassroomApi::class.java)");
                g0.c.k<SkillStat> single = ((ClassroomApi) api).fetchSkillStats(classroomId).g(SkillStatsTransformer.INSTANCE);
                t.z.c.i.b(single, "api.fetchSkillStats(\n   \u2026chedulers.io())\n        }");
                return single.j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).d(new SkillStatStateConsumer<>(this));
            }
        });
        t.z.c.i.b(callChain, "classroomController.fetc\u2026          }\n            }");
        g0.c.q.b disposable = callChain.j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).h(new g0.c.s.b() {
            @Override
            public void g(Object value) {
                g0.c.s.b target = consumer;
                // Both values come from the current state, so they reflect what earlier callbacks
                // stored. With no state, the pair holds two nulls.
                ClassroomOverviewViewState classroomOverviewViewState = ClassroomOverviewViewModel.this.stateLiveData.d();
                SkillStat skillStat = classroomOverviewViewState != null ? classroomOverviewViewState.skillStats : null;
                ClassroomOverviewViewState classroomOverviewViewState2 = ClassroomOverviewViewModel.this.stateLiveData.d();
                List students = classroomOverviewViewState2 != null ? classroomOverviewViewState2.classroomStudents : null;
                target.g(new t.k<>(skillStat, students));
                d0.p.q<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState3 = stateLiveData.d();
                // Loading is cleared with mask 510 only after the consumer has run.
                stateLiveData.j(classroomOverviewViewState3 != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState3, false, null, null, null, null, null, null, null, null, 510) : null);
            }
        }, new g0.c.s.b() {
            @Override
            public void g(Object value) {
                // Failure handler for the whole chain. It clears only the loading flag, so
                // students stored earlier stay, then posts the error.
                Throwable throwable = (Throwable) value;
                d0.p.q<ClassroomOverviewViewState> stateLiveData = ClassroomOverviewViewModel.this.stateLiveData;
                ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
                stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
                ClassroomOverviewViewModel.this.errorLiveData.j(throwable);
            }
        });
        t.z.c.i.b(disposable, "callChain\n              \u2026e = it\n                })");
        addDisposable(disposable);
    }
}
