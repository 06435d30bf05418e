package app.classroom.skills.overview;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.StudentOverview;
import com.belriria.network.entities.Vocabulary;

import d0.p.q;

import app.data.repository.BaseRepository;
import app.data.repository.ClientFlowMapper15;
import app.data.repository.ClientFlowMapper17;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.network.api.StudentApi;
import app.viewstate.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the student overview and the skill stats in a single view state, which is replaced by
 * copies as each result arrives.
 */
public final class StudentProfileViewModel extends BaseViewModel<StudentProfileViewState> {
    public final SkillStatsRepository studentController;

    public StudentProfileViewModel(SkillStatsRepository skillStatsRepository, UserRepository userRepository) {
        super();
        Intrinsics.f(skillStatsRepository, "studentController");
        Intrinsics.f(userRepository, "userController");
        this.studentController = skillStatsRepository;
        // Mask 15 (1+2+4+8) selects every default: loading is true, there is no overview and no
        // stat, and the manual refresh flag is false.
        this.stateLiveData.j(new StudentProfileViewState(false, null, null, false, 15));
    }

    /**
     * Returns 0 when the state, overview, vocabulary or count is null, so 0 can mean either no
     * words or nothing loaded yet.
     */
    public final int getActiveCount() {
        Vocabulary vocabulary;
        Integer active;
        StudentOverview studentOverview;
        StudentProfileViewState studentProfileViewState = (StudentProfileViewState) this.stateLiveData.d();
        if (studentProfileViewState == null || (studentOverview = studentProfileViewState.studentOverview) == null || (vocabulary = studentOverview.getVocabulary()) == null || (active = vocabulary.getActive()) == null) {
            return 0;
        }
        return active.intValue();
    }

    /**
     * Same fallback as getActiveCount: any null along the path gives 0.
     */
    public final int getPassiveCount() {
        Vocabulary vocabulary;
        Integer passive;
        StudentOverview studentOverview;
        StudentProfileViewState studentProfileViewState = (StudentProfileViewState) this.stateLiveData.d();
        if (studentProfileViewState == null || (studentOverview = studentProfileViewState.studentOverview) == null || (vocabulary = studentOverview.getVocabulary()) == null || (passive = vocabulary.getPassive()) == null) {
            return 0;
        }
        return passive.intValue();
    }

    /**
     * Fetches the overview first and then the skill stat. Each result is written to the state as
     * soon as it arrives, and the final step clears loading.
     */
    public final void fetchStudentOverview(String studentId, String classroomId, boolean isManualRefresh) {
        Intrinsics.f(studentId, "studentId");
        Intrinsics.f(classroomId, "classroomId");
        SkillStatsRepository repository = this.studentController;
        if (repository == null) {
            throw null;
        }
        Intrinsics.f(classroomId, "classroomId");
        Intrinsics.f(studentId, "studentId");
        // A Retrofit client is created on every call to this method.
        Object api = ApiClient.createRetrofit(ApiClient.INSTANCE, BaseRepository.getClientConfig(repository, null, 1, null), null, 2).b(StudentApi.class);
        Intrinsics.b(api, "ApiClient.getClient(getA\u2026e(StudentApi::class.java)");
        g0.c.k<StudentOverview> overviewCall = ((StudentApi) api).fetchStudentOverview(classroomId, studentId).g(ClientFlowMapper15.INSTANCE);
        Intrinsics.b(overviewCall, "api.fetchStudentOverview\u2026chedulers.io())\n        }");
        // Mask 13 (1+4+8) keeps loading, the stat and the manual flag, and replaces only the
        // overview. A null state stays null.
        g0.c.k callChain = overviewCall.j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).d(new g0.c.s.b() {
            @Override
            public void g(Object o) {
                StudentOverview studentOverview = (StudentOverview) o;
                q<StudentProfileViewState> stateLiveData = StudentProfileViewModel.this.stateLiveData;
                StudentProfileViewState studentProfileViewState = stateLiveData.d();
                stateLiveData.j(studentProfileViewState != null ? StudentProfileViewState.copy$default(studentProfileViewState, false, studentOverview, null, false, 13) : null);
            }
        }).e(new g0.c.s.c() {
            @Override
            public Object a(Object o) {
                Intrinsics.f((StudentOverview) o, "it");
                SkillStatsRepository skillRepository = StudentProfileViewModel.this.studentController;
                String id = studentId;
                if (skillRepository == null) {
                    throw null;
                }
                Intrinsics.f(id, "studentId");
                Object skillApi = ApiClient.createRetrofit(ApiClient.INSTANCE, BaseRepository.getClientConfig(skillRepository, null, 1, null), null, 2).b(StudentApi.class);
                Intrinsics.b(skillApi, "ApiClient.getClient(getA\u2026e(StudentApi::class.java)");
                g0.c.k<SkillStat> skillStatCall = ((StudentApi) skillApi).fetchStudentSkillStat(id).g(ClientFlowMapper17.INSTANCE);
                Intrinsics.b(skillStatCall, "api.fetchStudentSkillSta\u2026chedulers.io())\n        }");
                // SkillStatConsumer stores the stat before the outer subscriber sees it.
                return skillStatCall.j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).d(new SkillStatConsumer<>(StudentProfileViewModel.this));
            }
        });
        Intrinsics.b(callChain, "studentController.fetchS\u2026          }\n            }");
        g0.c.q.b subscription = callChain.j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).h(new g0.c.s.b() {
            @Override
            public void g(Object o) {
                SkillStat skillStat = (SkillStat) o;
                q<StudentProfileViewState> stateLiveData = StudentProfileViewModel.this.stateLiveData;
                StudentProfileViewState studentProfileViewState = stateLiveData.d();
                // Mask 6 (2+4) keeps the overview and the stat, sets isLoading to false and stores
                // the caller's isManualRefresh.
                stateLiveData.j(studentProfileViewState != null ? StudentProfileViewState.copy$default(studentProfileViewState, false, null, null, isManualRefresh, 6) : null);
            }
        }, new g0.c.s.b() {
            @Override
            public void g(Object o) {
                Throwable th = (Throwable) o;
                q<StudentProfileViewState> stateLiveData = StudentProfileViewModel.this.stateLiveData;
                StudentProfileViewState studentProfileViewState = stateLiveData.d();
                // On failure the state gets the same update as on success, so loading ends and
                // anything already stored is kept.
                stateLiveData.j(studentProfileViewState != null ? StudentProfileViewState.copy$default(studentProfileViewState, false, null, null, isManualRefresh, 6) : null);
                // The error is posted after the state update.
                StudentProfileViewModel.this.errorLiveData.j(th);
            }
        });
        Intrinsics.b(subscription, "callChain\n              \u2026e = it\n                })");
        addDisposable(subscription);
    }
}
