/*
 * Presenter for a classroom overview screen. It fills a vertical list with tagged section views
 * that show default-valued rows, then starts one load each for the classroom, assignments, three
 * lesson lists, upcoming lessons, skill stats with students, and a five-entry leaderboard. Each
 * result is pushed into its section by scanning the list's children for the matching tag at the
 * moment the result arrives, so the sections must exist before the responses land or the data is
 * dropped. Fields shared across callbacks (classroom, assignmentsEmpty, dataReady, initialLoad,
 * infoDialog) carry state between the section builders, the load callbacks and the empty-state
 * logic.
 */
package app.classroom.overview;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assignment.list.AssignmentAdapter;
import app.assignment.list.LessonListAdapter;
import app.assignment.list.UpcomingLessonAdapter;
import app.base.localization.ActivityHost;
import app.classroom.dialog.InviteStudentsDialog;
import app.classroom.overview.ui.ClassroomOverviewView;
import app.classroom.section.LessonSectionView;
import app.classroom.section.OverviewSectionView;
import app.classroom.section.SkillSectionView;
import app.classroom.section.UpcomingLessonsView;
import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.network.api.ClassroomApi;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import app.core.client.view.custom.leaderboard.LeaderboardView;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import skill.stat.SkillStatType;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomLeaderboard;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Dkt;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Limitations;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.UpcomingLesson;
import com.belriria.network.entities.UsageStatistics;
import com.belriria.network.entities.User;
import com.belriria.network.entities.response.LessonResponse;
import com.belriria.network.entities.response.UpcomingLessonResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import unnamed.DateComparator;
import unnamed.DateStringComparator;

public final class ClassroomOverviewPresenter extends BaseViewStatePresenter<ClassroomOverviewViewState> implements app.classroom.overview.ui.ClassroomOverviewPresenter {
    /**
     * Holds the most recently built skill-info dialog. Every click on a skill info icon replaces
     * it, and the dialog's OK button dismisses whatever this field refers to when the button is
     * pressed.
     */
    public BaseDialog infoDialog;
    /**
     * Copied from the host activity by restoreState and handed to every LessonListAdapter built in
     * saveState. It stays null if the host is not a ClassroomActivity or if restoreState has not
     * yet run when the adapters are built.
     */
    public Classroom classroom;
    /**
     * While true, updateAssignments skips the refresh-status calculation for a non-empty list. It
     * is reset to false after every non-empty list, and it starts as false.
     */
    public boolean initialLoad = false;
    /**
     * Tri-state flag: null until the first non-null assignments result, then TRUE for an empty
     * list and FALSE otherwise. applyButtonState does nothing while it is null.
     */
    public Boolean assignmentsEmpty;
    /**
     * Second input to applyButtonState alongside assignmentsEmpty. The empty state is decided only
     * once both flags are non-null.
     */
    public Boolean dataReady;
    public InviteStudentsDialog userCache;

    public ClassroomOverviewView view;
    public ClassroomOverviewViewModel viewModel;

    /**
     * Keeps its own typed references to the view and view model, besides passing them to the base
     * class, so that getView and getViewModel return these exact objects.
     */
    public ClassroomOverviewPresenter(ClassroomOverviewView view, ClassroomOverviewViewModel viewModel) {
        super(view, viewModel);
        this.view = view;
        this.viewModel = viewModel;
    }

    /**
     * Delegates entirely to setupViews, so observing the view model means starting every network
     * load for the current classroom.
     */
    @Override public void observeViewModel() {
        setupViews();
    }
    /**
     * Ignores the bundle. The classroom always comes from the host activity, and it becomes null
     * whenever the host is some other activity type.
     */
    @Override public void restoreState(Bundle savedInstanceState) {
        Object host = view.getActivity();
        ClassroomActivity activityContract = host instanceof ClassroomActivity ? (ClassroomActivity) host : null;
        classroom = activityContract != null ? activityContract.classroom : null;
    }
    /**
     * Ignores outState and builds the whole overview UI. It wires the empty-state actions, inserts
     * the latest-assignments section at index 0, then appends five tagged sections in order:
     * next-up lessons, tasks, practice, upcoming lessons, leaderboard and skill stats, followed by
     * the new-assignment button and the pull-to-refresh listener. Each call adds another full set
     * of sections to the list.
     */
    @Override public void saveState(Bundle outState) {
        ClassroomOverviewView overviewView = this.view;
        EmptyUnitFunction emptyAction = EmptyUnitFunction.INSTANCE;
        InviteStudentsClickListener inviteStudentsAction = new InviteStudentsClickListener(this);
        ExercisesButtonClickListener addAssignmentAction = new ExercisesButtonClickListener(this);
        Object host = this.view.getActivity();
        ClassroomActivity activityContract = host instanceof ClassroomActivity ? (ClassroomActivity) host : null;
        Classroom activityClassroom;
        Dkt dkt;
        // The Dkt is read through the host activity's classroom rather than the classroom field.
        // Any missing link in that chain yields null.
        if (activityContract != null && (activityClassroom = activityContract.classroom) != null) {
            dkt = activityClassroom.getDkt();
        } else {
            dkt = null;
        }
        // The final flag is true exactly when no Dkt was found, and that includes the case where
        // the host is not a ClassroomActivity.
        overviewView.setEmptyStateActions(emptyAction, inviteStudentsAction, addAssignmentAction, dkt == null);
        // This section is inserted at index 0, so it sits above every section appended below,
        // whatever order the sections are built in.
        addLatestAssignmentsSection();

        // Each section starts with a single default-valued row until its data arrives.
        OverviewSectionView nextUpSection = new OverviewSectionView(view.getActivity(), null, 2);
        LessonSectionView nextUpLessons = new LessonSectionView(view.getActivity(), null, 2);
        // Pro visibility comes from the current user's limitations and is passed on unchanged. It
        // is null when there is no user, no limitations, or no value.
        User nextUpUser = getCurrentUser();
        Limitations nextUpLimitations;
        Boolean nextUpProVisibility;
        if (nextUpUser != null && (nextUpLimitations = nextUpUser.getLimitations()) != null) {
            nextUpProVisibility = nextUpLimitations.getProVisibility();
        } else {
            nextUpProVisibility = null;
        }
        // The global student count is null until usage statistics have been loaded into the user
        // controller.
        UsageStatistics nextUpUsage = this.viewModel.userController.usageStatistics;
        Integer nextUpStudentCount = nextUpUsage != null ? nextUpUsage.getGlobalStudentCount() : null;
        // The next-up list starts with one default-valued Lesson, and its rows use
        // LessonAssignLambda as the first action. The same placeholder pattern is repeated for the
        // tasks and practice sections below.
        LessonSectionView.setup(nextUpLessons,
                new LessonListAdapter(
                        CollectionsKt.listOf(new Lesson(null, null, null, null, null,
                                null, null, null, null, null,
                                null, null, null, null, null,
                                null, null, null, null, null,
                                null, null, null, null, null,
                                33554431, null)),
                        new LessonAssignLambda(this),
                        new LessonLanguageLauncher(this),
                        new ToggleFavoriteLessonFunction(this),
                        new ShowClassroomDialogFunction(this),
                        view.getActivity(),
                        false,
                        this.classroom,
                        null,
                        null,
                        nextUpProVisibility,
                        nextUpStudentCount,
                        832),
                false,
                null,
                null,
                null,
                28);
        // The tag is how this section is later identified among the overview list's children.
        OverviewSectionView.addSection(nextUpSection,
                view.getActivity().getResources().getString(R.string.curriculum_preview),
                nextUpLessons,
                "nextUpLessonSection", 0, 8);
        // getOverviewList can return null. The section is then built but never attached, and any
        // later lookup by its tag finds nothing.
        LinearLayout overviewList6 = view.getOverviewList();
        if(overviewList6 != null)
            overviewList6.addView(nextUpSection);
        OverviewSectionView tasksSection = new OverviewSectionView(view.getActivity(), null, 2);
        LessonSectionView tasksLessons = new LessonSectionView(view.getActivity(), null, 2);
        User tasksUser = getCurrentUser();
        Limitations tasksLimitations;
        Boolean tasksProVisibility;
        if (tasksUser != null && (tasksLimitations = tasksUser.getLimitations()) != null) {
            tasksProVisibility = tasksLimitations.getProVisibility();
        } else {
            tasksProVisibility = null;
        }
        UsageStatistics tasksUsage = this.viewModel.userController.usageStatistics;
        Integer tasksStudentCount = tasksUsage != null ? tasksUsage.getGlobalStudentCount() : null;
        // The tasks section differs from the other two lesson sections only in its setup
        // arguments: the boolean is true and it receives the assignment suggestion hint text.
        LessonSectionView.setup(tasksLessons,
                new LessonListAdapter(
                        CollectionsKt.listOf(new Lesson(null, null, null, null, null,
                                null, null, null, null, null,
                                null, null, null, null, null,
                                null, null, null, null, null,
                                null, null, null, null, null,
                                33554431, null)),
                        new LessonAssignLambda(this),
                        new LessonLanguageLauncher(this),
                        new ToggleFavoriteLessonFunction(this), new ShowClassroomDialogFunction(this),
                        view.getActivity(),
                        false,
                        this.classroom,
                        null,
                        null,
                        tasksProVisibility,
                        tasksStudentCount,
                        832),
                true,
                view.getActivity().getResources().getString(R.string.assignment_suggest_hint), null, null, 24);
        OverviewSectionView.addSection(
                tasksSection,
                view.getActivity().getResources().getString(R.string.tasks_for_students),
                tasksLessons,
                "tasksForStudentsSection",
                0, 8
        );
        // The section is appended after next-up, so the visual order follows the order of these
        // addView calls.
        LinearLayout overviewList5 = view.getOverviewList();
        if(overviewList5 != null)
        overviewList5.addView(
                tasksSection
                );
        OverviewSectionView practiceSection = new OverviewSectionView(view.getActivity(), null, 2);
        LessonSectionView practiceLessons = new LessonSectionView(view.getActivity(), null, 2);
        User practiceUser = getCurrentUser();
        Limitations practiceLimitations;
        Boolean practiceProVisibility;
        if (practiceUser != null && (practiceLimitations = practiceUser.getLimitations()) != null) {
            practiceProVisibility = practiceLimitations.getProVisibility();
        } else {
            practiceProVisibility = null;
        }
        UsageStatistics practiceUsage = this.viewModel.userController.usageStatistics;
        Integer practiceStudentCount = practiceUsage != null ? practiceUsage.getGlobalStudentCount() : null;
        // Unlike the other two lesson sections, practice rows use OpenModifyAssignmentFunction as
        // their first action.
        LessonSectionView.setup(practiceLessons,
                new LessonListAdapter(
                        CollectionsKt.listOf(new Lesson(null, null, null, null, null,
                                        null, null, null, null, null,
                                        null, null, null, null, null,
                                        null, null, null, null, null,
                                        null, null, null, null, null,
                                        33554431, null)), new OpenModifyAssignmentFunction(this),
                        new LessonLanguageLauncher(this),
                        new ToggleFavoriteLessonFunction(this),
                        new ShowClassroomDialogFunction(this),
                        view.getActivity(),
                        false,
                        this.classroom,
                        null,
                        null,
                        practiceProVisibility,
                        practiceStudentCount,
                        832),
                false,
                null,
                null,
                null,
                28);
        // Tagged "practiceWordsAndGrammarsSection" and appended third among the lesson sections.
        OverviewSectionView.addSection(practiceSection,
                view.getActivity().getResources().getString(R.string.practice_words_and_grammars),
                practiceLessons,
                "practiceWordsAndGrammarsSection",
                0, 8);
        LinearLayout overviewList4 = view.getOverviewList();
        if(overviewList4 != null)
        overviewList4.addView(practiceSection);
        OverviewSectionView upcomingSection = new OverviewSectionView(view.getActivity(), null, 2);
        UpcomingLessonsView upcomingLessons = new UpcomingLessonsView(view.getActivity(), null, 2);
        // A single all-null UpcomingLesson acts as the default row until fetchUpcomingLessons
        // delivers real data.
        List<UpcomingLesson> upcomingPlaceholders = CollectionsKt.listOf(new UpcomingLesson(null, null, null,
                null, null, null,
                null, null, 255, null));
        OpenLessonActivityFunction upcomingAction = new OpenLessonActivityFunction(this);
        User upcomingUser = getCurrentUser();
        Limitations upcomingLimitations;
        Boolean upcomingProVisibility;
        boolean showProContent;
        // Unlike the lesson sections, which pass null through, this falls back to true whenever
        // the user, limitations or pro-visibility value is missing. UpcomingLessonAdapter
        // therefore always receives a primitive boolean.
        if (upcomingUser != null && (upcomingLimitations = upcomingUser.getLimitations()) != null
                && (upcomingProVisibility = upcomingLimitations.getProVisibility()) != null) {
            showProContent = upcomingProVisibility;
        } else {
            showProContent = true;
        }
        UpcomingLessonsView.bind(
            upcomingLessons, new UpcomingLessonAdapter(upcomingPlaceholders, upcomingAction, showProContent),
                false,
                null,
                        4);
        // The tag "upcomingLessonsSection" must match the string that upcomingConsumer in
        // setupViews searches for, or the fetched lessons are never shown.
        OverviewSectionView.addSection(upcomingSection,
                view.getActivity().getResources().getString(R.string.upcoming_lessons),
                upcomingLessons,
        "upcomingLessonsSection",
                0, 8);
        LinearLayout overviewList3 = view.getOverviewList();
        if(overviewList3 != null)
            overviewList3.addView(upcomingSection);
        OverviewSectionView leaderboardSection = new OverviewSectionView(view.getActivity(), null, 2);
        LeaderboardView leaderboardView = new LeaderboardView(view.getActivity(), null, 2);
        // The leaderboard starts with null data. The info click, the leaderboard click and the
        // per-student click each get their own listener bound to this presenter.
        leaderboardView.bindLeaderboard(view.getActivity().getResources().getString(R.string.classroom_leaderboard_title), null,
                new LeaderboardInfoClickListener(this), new LeaderboardClickListener(this),
                new StudentClickLambda(this));
        // The tag "classroomLeaderboard" is the one leaderboardConsumer in setupViews looks up.
        OverviewSectionView.addSection(leaderboardSection,
                view.getActivity().getResources().getString(R.string.classroom_leaderboard),
                leaderboardView,
                "classroomLeaderboard",
                0, 8);
        LinearLayout overviewList2 = view.getOverviewList();
        if(overviewList2 != null)
            overviewList2.addView(leaderboardSection);
        OverviewSectionView skillSection = new OverviewSectionView(view.getActivity(), null, 2);
        SkillSectionView skillView = new SkillSectionView(view.getActivity(), null, 2);
        // One info listener is created per skill stat type, and each resolves its title and
        // description strings now, at setup time. The two assign lambdas handle grammar and
        // vocabulary separately.
        SkillSectionView.setup(skillView,
                null,
                false,
                null,
                createSkillInfoClickListener(SkillStatType.STRONGEST_GRAMMAR),
                createSkillInfoClickListener(SkillStatType.WEAKEST_GRAMMAR),
                createSkillInfoClickListener(SkillStatType.STRONGEST_VOCABULARY),
                createSkillInfoClickListener(SkillStatType.WEAKEST_VOCABULARY),
                new GrammarAssignLambda(this),
                new VocabularyAssignLambda(this),
                4);
        // The tag "skillStatsSection" is the key updateSkillStats uses to find this view.
        OverviewSectionView.addSection(skillSection,
                view.getActivity().getResources().getString(R.string.strong_weak_skills),
                skillView,
                "skillStatsSection", 0, 8);
        LinearLayout overviewList1 = view.getOverviewList();
        if(overviewList1 != null)
        overviewList1.addView(skillSection);
        String newAssignmentText = view.getActivity().getResources().getString(R.string.new_assignment);
        // The button reuses ExercisesButtonClickListener, the same listener class given to the
        // empty state as its add-assignment action.
        view.applyNewAssignmentButton(new ButtonBuilder(
                newAssignmentText,
                new ExercisesButtonClickListener(this), ButtonStyle.BLUE,
                false, 8));
        SwipeRefreshLayout swipeRefresh = view.getSwipeRefresh();
        if(swipeRefresh!=null)
        {
            // The spinner colour is resolved against the host activity, which is the same context
            // the info dialogs use.
            swipeRefresh.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(view.getHostActivity(), R.color.colorBlue));
            swipeRefresh.setOnRefreshListener(new ClassroomOverviewRefreshListener(this));
        }
    }
    /**
     * Starts all loads for the classroom held by the host activity. Nothing is fetched unless the
     * host is a ClassroomActivity whose classroom has a non-null id. Every Rx subscription is
     * registered with addDisposable, and two loads go through view-model helpers that take
     * callbacks.
     */
    @Override public void setupViews() {
        Object host = view.getActivity();
        ClassroomActivity activityContract1 = host instanceof ClassroomActivity ? (ClassroomActivity) host : null;
        if(activityContract1 != null)
        {
            Classroom classroom = activityContract1.classroom;
            if(classroom != null)
            {
                String classroomId = classroom.getId();
                if(classroomId != null)
                {
                    ClassroomOverviewViewModel viewModel = this.viewModel;
                    ClassroomConsumer getClassroomConsumer = new ClassroomConsumer<>(this);
                    // Work is done on the io scheduler and results are observed on the main
                    // thread, so the consumers can touch views directly. Errors are routed to
                    // LoadErrorConsumer instead of the success path.
                    io.reactivex.disposables.Disposable getClassroomDisposable = viewModel.classroomController.getClassroomById(classroomId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ClassroomConsumer<>(getClassroomConsumer),
                                    new LoadErrorConsumer<>(viewModel));
                    // Registering the disposable hands the subscription's lifetime to the view
                    // model. The same step follows each subscription below.
                    viewModel.addDisposable(getClassroomDisposable);
                    // Assignments come back through a callback into the static updateAssignments.
                    // That method updates the latest-assignments section and the empty-state
                    // flags.
                    this.viewModel.fetchAssignments(classroomId, assignments -> updateAssignments(this, (List) assignments));

                    ClassroomOverviewViewModel lessonViewModel = this.viewModel;
                    // The integer passed to ClassroomOverviewConsumer is 0 here, 1 for tasks and 2
                    // for practice. This is the only difference between the three consumers built
                    // in this method.
                    ClassroomOverviewConsumer consumer = new ClassroomOverviewConsumer<>(0, this);
                    ClassroomRepository nextUpRepository = lessonViewModel.classroomController;
                    // Each lesson request builds its own API client from the access token
                    // currently held by the classroom repository, instead of sharing one service
                    // instance.
                    Object nextUpService = ApiClient.getClient(ApiClient.INSTANCE,
                            ApiRepository.getAccessToken(nextUpRepository, null, 1, null), null, 2)
                            .create(ClassroomApi.class);
                    // The next-up request goes through the same retryWhen handler as the other
                    // direct API calls in this method.
                    io.reactivex.Single<LessonResponse> nextUpObservable = ((ClassroomApi) nextUpService)
                            .fetchNextUpLessons(classroomId)
                            .retryWhen(app.data.repository.LatestIoSchedulerA.instance);
                    io.reactivex.disposables.Disposable lessonResponseDisposable = nextUpObservable
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new LessonResponseConsumer<>(lessonViewModel, consumer),
                                    new FetchErrorConsumer<>(lessonViewModel));
                    lessonViewModel.addDisposable(lessonResponseDisposable);

                    ClassroomOverviewViewModel tasksViewModel = this.viewModel;
                    ClassroomOverviewConsumer consumer2 =
                            new ClassroomOverviewConsumer<>(1, this);
                    ClassroomRepository tasksRepository = tasksViewModel.classroomController;
                    Object tasksService = ApiClient.getClient(ApiClient.INSTANCE,
                            ApiRepository.getAccessToken(tasksRepository, null, 1, null), null, 2)
                            .create(ClassroomApi.class);
                    io.reactivex.Single<LessonResponse> tasksObservable = ((ClassroomApi) tasksService)
                            .fetchTasksForStudents(classroomId)
                            .retryWhen(app.data.repository.LatestIoSchedulerA.instance);
                    io.reactivex.disposables.Disposable lessonResponseDisposable3 = tasksObservable
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new LessonResponseConsumer<>(tasksViewModel, consumer2, true),
                                    new ClassroomLoadErrorConsumer<>(tasksViewModel));
                    tasksViewModel.addDisposable(lessonResponseDisposable3);

                    ClassroomOverviewViewModel practiceViewModel = this.viewModel;
                    ClassroomOverviewConsumer consumer3 = new ClassroomOverviewConsumer<>(2
                            , this);
                    ClassroomRepository practiceRepository = practiceViewModel.classroomController;
                    Object practiceService = ApiClient.getClient(ApiClient.INSTANCE,
                            ApiRepository.getAccessToken(practiceRepository, null, 1, null), null, 2)
                            .create(ClassroomApi.class);
                    io.reactivex.Single<LessonResponse> practiceObservable = ((ClassroomApi) practiceService)
                            .fetchPracticeWordsAndGrammars(classroomId)
                            .retryWhen(app.data.repository.LatestIoSchedulerA.instance);
                    io.reactivex.disposables.Disposable lessonResponseDisposable4 = practiceObservable
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LessonResultConsumer<>(practiceViewModel, consumer3),
                                new LoadingErrorConsumer<>(practiceViewModel));
                    practiceViewModel.addDisposable(lessonResponseDisposable4);

                    ClassroomOverviewViewModel upcomingViewModel = this.viewModel;
                    // Runs on the main thread. A null result is ignored. Otherwise the section is
                    // looked up by tag at delivery time, and if the list is null or the section
                    // was never attached, the lessons are silently dropped.
                    io.reactivex.functions.Consumer upcomingConsumer = result -> {
                        List upcomingLessons = (List) result;
                        if (upcomingLessons != null) {
                            OverviewSectionView upcomingSection = null;
                            LinearLayout overviewList = view.getOverviewList();
                            if (overviewList != null) {
                                for (int index = 0; index < overviewList.getChildCount(); index++) {
                                    View child = overviewList.getChildAt(index);
                                    if (child instanceof OverviewSectionView
                                            && "upcomingLessonsSection".equals(((OverviewSectionView) child).getViewTag())) {
                                        upcomingSection = (OverviewSectionView) child;
                                        break;
                                    }
                                }
                            }
                            if (upcomingSection != null)
                                upcomingSection.setDataSet(upcomingLessons);
                        }
                    };
                    ClassroomRepository classroomRepository = upcomingViewModel.classroomController;
                    Object classroomService =
                            ApiClient.getClient(ApiClient.INSTANCE,
                                    ApiRepository.getAccessToken(classroomRepository, null, 1, null), null, 2)
                            .create(ClassroomApi.class);
                    // Unlike the lesson requests, this one yields an UpcomingLessonResponse.
                    // UpcomingLessonsConsumer unwraps it before the list reaches upcomingConsumer.
                    io.reactivex.Single<UpcomingLessonResponse> upcomingLessonsObservable = ((ClassroomApi)
                            classroomService).fetchUpcomingLessons(classroomId)
                            .retryWhen(app.data.repository.LatestIoSchedulerA.instance);
                    io.reactivex.disposables.Disposable upcomingLessonsDisposable =
                            upcomingLessonsObservable
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new UpcomingLessonsConsumer<>(upcomingViewModel, upcomingConsumer),
                                    new GenericErrorConsumer<>(upcomingViewModel));
                    upcomingViewModel.addDisposable(upcomingLessonsDisposable);

                    // Passing false for viewIsRecreated makes updateSkillStats compute the full
                    // refresh status from the student list.
                    this.viewModel.loadSkillStatsAndStudents(classroomId,
                            skillStats -> updateSkillStats((Pair) skillStats, false));

                    ClassroomOverviewViewModel leaderboardViewModel = this.viewModel;
                    // Only the student list from getResult is used. A null leaderboard or a null
                    // list leaves the section showing its initial null data.
                    io.reactivex.functions.Consumer leaderboardConsumer = result -> {
                        ClassroomLeaderboard leaderboard = (ClassroomLeaderboard) result;
                        if (leaderboard != null) {
                            List<Student> students = leaderboard.getResult();
                            if (students != null) {
                                OverviewSectionView leaderboardSection = null;
                                LinearLayout overviewList = view.getOverviewList();
                                if (overviewList != null) {
                                    for (int index = 0; index < overviewList.getChildCount(); index++) {
                                        View child = overviewList.getChildAt(index);
                                        if (child instanceof OverviewSectionView
                                                && "classroomLeaderboard".equals(((OverviewSectionView) child).getViewTag())) {
                                            leaderboardSection = (OverviewSectionView) child;
                                            break;
                                        }
                                    }
                                }
                                if (leaderboardSection != null)
                                    leaderboardSection.setDataSet(students);
                            }
                        }
                    };
                    // The leaderboard is requested through the repository rather than a freshly
                    // built API client, with a limit argument of 5.
                    io.reactivex.disposables.Disposable classroomLeaderboardDisposable =
                            leaderboardViewModel.classroomController.getClassroomLeaderboard(
                                    classroomId,
                                    5)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LeaderboardConsumer<>(leaderboardViewModel, leaderboardConsumer),
                                new SkillErrorConsumer<>(leaderboardViewModel));
                    leaderboardViewModel.addDisposable(classroomLeaderboardDisposable);
                }
            }
        }
    }
    @Override public void render(ClassroomOverviewViewState state) {
        // This screen renders from its own subscriptions, not from view state.
    }
    @Override public BaseViewModel getViewModel() {
        return this.viewModel;
    }
    @Override public ActivityHost getView() {
        return this.view;
    }
    /**
     * The title and description are resolved once, when the listener is created. The returned
     * listener builds and shows a new dialog on every click. A type not covered by the switch
     * leaves both strings empty, so the dialog would show empty text.
     */
    public final View.OnClickListener createSkillInfoClickListener(SkillStatType type) {
        // Ref holders let the lambda below read strings that the switch assigns, because the
        // holder reference itself stays effectively final.
        Ref.ObjectRef<String> skillsInfoTitle = new Ref.ObjectRef<String>();
        skillsInfoTitle.element = "";
        Ref.ObjectRef<String> skillsInfoDescription = new Ref.ObjectRef<String>();
        skillsInfoDescription.element = "";
        switch(type) {
            case STRONGEST_GRAMMAR: {
                String tmpStr = view.getActivity().getResources().getString(R.string.strongest_grammar_skills_info_title);
                skillsInfoTitle.element = tmpStr;
                String tmpStr2 = view.getActivity().getResources().getString(R.string.overview_strongest_grammar_skills_info);
                skillsInfoDescription.element = tmpStr2;
                break;
            }
            case WEAKEST_GRAMMAR: {
                String tmpStr = view.getActivity().getResources().getString(R.string.weakest_grammar_skills_info_title);
                skillsInfoTitle.element = tmpStr;
                String tmpStr2 = view.getActivity().getResources().getString(R.string.overview_weakest_grammar_skills_info);
                skillsInfoDescription.element = tmpStr2;
                break;
            }
            case STRONGEST_VOCABULARY: {
                String tmpStr = view.getActivity().getResources().getString(R.string.strongest_vocabulary_skills_info_title);
                skillsInfoTitle.element = tmpStr;
                String tmpStr2 = view.getActivity().getResources().getString(R.string.overview_strongest_vocabulary_skills_info);
                skillsInfoDescription.element = tmpStr2;
                break;
            }
            case WEAKEST_VOCABULARY: {
                String tmpStr = view.getActivity().getResources().getString(R.string.weakest_vocabulary_skills_info_title);
                skillsInfoTitle.element = tmpStr;
                String tmpStr2 = view.getActivity().getResources().getString(R.string.overview_weakest_vocabulary_skills_info);
                skillsInfoDescription.element = tmpStr2;
                break;
            }
            default:
                break;
        }
        // Each click creates a new BaseDialog and overwrites infoDialog. Earlier dialogs are no
        // longer reachable through that field.
        return (View paramView) -> {
            DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null,
                    null, 0,
                    null, null,
                    null, 0,
                    null, false, 0, null, null,
                    null, 0, false, false,
                    null, null, null,
                    false,
                    false, 0, null,
                    0, null,
                    null, 0.0,
                    0, false, null,
                    -1);
            // The builder is constructed with neutral defaults and then configured field by field:
            // bold title, regular message, no close icon, and a single enabled OK button.
            builder.title = skillsInfoTitle.element;
            builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
            builder.message = skillsInfoDescription.element;
            builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
            builder.useCloseIcon = false;
            builder.usePositiveNegativeButtons = true;
            builder.positiveButtonText = view.getActivity().getResources().getString(R.string.okay);
            builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
            builder.positiveButtonIsEnable = true;
            // Reads infoDialog when OK is pressed, so it dismisses the most recently created
            // dialog. That is the one this button belongs to unless another info dialog was opened
            // in between.
            builder.positiveButtonAction = (View buttonView) -> {
                BaseDialog shownDialog = infoDialog;
                if (shownDialog != null)
                    shownDialog.dialog.dismiss();
            };
            DialogConfig config = builder.build();
            // The dialog uses the host activity as its context. The third constructor argument is
            // false.
            infoDialog = new BaseDialog(view.getHostActivity(), config, false);
            BaseDialog createdDialog = infoDialog;
            if(createdDialog != null)
                createdDialog.dialog.show();
        };
    }
    /**
     * Builds the adapter for the latest-assignments section with two default-valued Assignment
     * rows, shown until updateAssignments supplies real data. Rows open details through
     * AssignmentDetailLambda, and pro visibility is null when the user or limitations are missing.
     */
    public final AssignmentAdapter createLatestAssignmentsSection() {
        List<Assignment> dummyAssignments = CollectionsKt.listOf(new Assignment(
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        false, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, 4194303, null), new Assignment(
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        false, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, 4194303, null));
        AssignmentDetailLambda assignmentListener = new AssignmentDetailLambda(this);
        ToggleFavoriteLessonFunction sectionAction = new ToggleFavoriteLessonFunction(this);
        User user = getCurrentUser();
        Limitations limitations;
        Boolean proVisibility;
        if (user != null && (limitations = user.getLimitations()) != null) {
            proVisibility = limitations.getProVisibility();
        } else {
            proVisibility = null;
        }
        return new AssignmentAdapter(dummyAssignments, assignmentListener, view.getActivity(), sectionAction, proVisibility, false);
    }
    /**
     * Puts a skill stat into the skills section and sets its refresh bar. A null stat, or a
     * section that cannot be found by tag, leaves everything unchanged. When viewIsRecreated is
     * true, refresh is simply enabled with no date and no action.
     */
    public final void updateSkillStats(Pair<SkillStat, ? extends List<ClassroomStudent>> skills,
                                  boolean viewIsRecreated){
        SkillStat skill = skills.getFirst();
        List<ClassroomStudent> students = skills.getSecond();
        if(skill != null){
            OverviewSectionView stv = null;
            LinearLayout overviewList = view.getOverviewList();
            if (overviewList != null) {
                for (int index = 0; index < overviewList.getChildCount(); index++) {
                    View child = overviewList.getChildAt(index);
                    if (child instanceof OverviewSectionView
                            && "skillStatsSection".equals(((OverviewSectionView) child).getViewTag())) {
                        stv = (OverviewSectionView) child;
                        break;
                    }
                }
            }
            if(stv != null){
                // The section's data set is always a one-element list holding the stat.
                stv.setDataSet(CollectionsKt.listOf(skill));
                if(!viewIsRecreated){
                    // A student counts as pending when its expectedStatUpdateAt is non-empty.
                    // Finding any pending student enables the refresh control.
                    ClassroomStudent pendingStudent = null;
                    if (students != null) {
                        for (ClassroomStudent classroomStudent : students) {
                            Student student = classroomStudent.getStudent();
                            CharSequence expectedStatUpdateAt = student != null ? student.getExpectedStatUpdateAt() : null;
                            if (expectedStatUpdateAt != null && expectedStatUpdateAt.length() != 0) {
                                pendingStudent = classroomStudent;
                                break;
                            }
                        }
                    }
                    boolean skillRefreshShouldBeEnabled = pendingStudent != null;
                    // Prefer the stat update date of a student with a pending update, else the last activity.
                    String statUpdatedDate = null;
                    if(students!=null)
                    {
                        // Each student maps to a pair of its statUpdatedAt value and its pending
                        // flag, in list order. A student without a Student object gets a null date
                        // and false.
                        List<Pair<String, Boolean>> updatedDates = new ArrayList<>(students.size());
                        for (ClassroomStudent classroomStudent : students) {
                            Student student = classroomStudent.getStudent();
                            String statUpdatedAt = student != null ? student.getStatUpdatedAt() : null;
                            Student expectedStudent = classroomStudent.getStudent();
                            CharSequence expectedStatUpdateAt = expectedStudent != null ? expectedStudent.getExpectedStatUpdateAt() : null;
                            updatedDates.add(new Pair<>(statUpdatedAt,
                                    !(expectedStatUpdateAt == null || expectedStatUpdateAt.length() == 0)));
                        }
                        Pair<String, Boolean> maxDate = null;
                        // The first pair in DateStringComparator(1) order that has a non-empty
                        // date and is pending wins. Example: A (date "x", pending), B (empty date,
                        // pending), C (date "y", not pending). B fails the date check and C the
                        // pending check, so A's date is chosen.
                        for (Pair<String, Boolean> date : CollectionsKt.sortedWith(updatedDates, new DateStringComparator<>(1))) {
                            String first = date.getFirst();
                            if (first != null && first.length() != 0 && date.getSecond()) {
                                maxDate = date;
                                break;
                            }
                        }
                        if (maxDate != null)
                            statUpdatedDate = maxDate.getFirst();
                    }
                    // The fallback uses lastActivity and DateComparator(0) but still requires the
                    // pending flag. With no pending student, both searches find nothing and the
                    // date stays null.
                    if (statUpdatedDate == null) {
                        if(students!=null)
                        {
                            List<Pair<String, Boolean>> activityDates = new ArrayList<>(students.size());
                            for (ClassroomStudent classroomStudent : students) {
                                Student student = classroomStudent.getStudent();
                                String lastActivity = student != null ? student.getLastActivity() : null;
                                Student expectedStudent = classroomStudent.getStudent();
                                CharSequence expectedStatUpdateAt = expectedStudent != null ? expectedStudent.getExpectedStatUpdateAt() : null;
                                activityDates.add(new Pair<>(lastActivity,
                                        !(expectedStatUpdateAt == null || expectedStatUpdateAt.length() == 0)));
                            }
                            Pair<String, Boolean> maxDate2 = null;
                            for (Pair<String, Boolean> date : CollectionsKt.sortedWith(activityDates, new DateComparator<>(0))) {
                                String first = date.getFirst();
                                if (first != null && first.length() != 0 && date.getSecond()) {
                                    maxDate2 = date;
                                    break;
                                }
                            }
                            statUpdatedDate = maxDate2 != null ? maxDate2.getFirst() : null;
                        }
                        else
                            statUpdatedDate = null;
                    }
                    // Holds the student ids in list order, with null entries kept for missing
                    // students. It stays null when the student list itself is null.
                    List<String> studentsToRefresh = null;
                    if(students!=null)
                    {
                        studentsToRefresh = new ArrayList<>(students.size());
                        for (ClassroomStudent classroomStudent : students) {
                            Student student = classroomStudent.getStudent();
                            studentsToRefresh.add(student != null ? student.getId() : null);
                        }
                    }
                    // UpdateStudentsAction is bound to the collected ids, and the date shown is
                    // whichever was picked above.
                    stv.setRefreshStatus(skillRefreshShouldBeEnabled, statUpdatedDate,
                        new UpdateStudentsAction(this, studentsToRefresh));
                }else {
                    stv.setRefreshStatus(true,null,null);
                }
            }
        }
    }
    /**
     * Applies an assignments result. A null list is ignored entirely, including the button-state
     * update. An empty list marks assignments as empty and hides the latest-assignments section. A
     * non-empty list shows the new-assignment button, sets the refresh status unless initialLoad
     * is true, fills the section and makes it visible.
     */
    public static final void updateAssignments(ClassroomOverviewPresenter classroomOverviewPresenter,
                                  List<Assignment> g)
    {
        if(g != null) {
            if(g.isEmpty())
            {
                classroomOverviewPresenter.assignmentsEmpty = Boolean.TRUE;
                LinearLayout overviewList = classroomOverviewPresenter.view.getOverviewList();
                if (overviewList != null) {
                    View latestSection = null;
                    for (int index = 0; index < overviewList.getChildCount(); index++) {
                        View child = overviewList.getChildAt(index);
                        if (child instanceof OverviewSectionView
                                && "latestAssignmentSection".equals(((OverviewSectionView) child).getViewTag())) {
                            latestSection = child;
                            break;
                        }
                    }
                    if (latestSection != null)
                        latestSection.setVisibility(8);
                }
            }
            else{
                classroomOverviewPresenter.assignmentsEmpty = Boolean.FALSE;
                // Shown as soon as any assignment exists, before the section lookup, so it appears
                // even when the section was never attached.
                classroomOverviewPresenter.view.setNewAssignmentButtonVisible(true);
                OverviewSectionView view = null;
                LinearLayout overviewList = classroomOverviewPresenter.view.getOverviewList();
                if (overviewList != null) {
                    for (int index = 0; index < overviewList.getChildCount(); index++) {
                        View child = overviewList.getChildAt(index);
                        if (child instanceof OverviewSectionView
                                && "latestAssignmentSection".equals(((OverviewSectionView) child).getViewTag())) {
                            view = (OverviewSectionView) child;
                            break;
                        }
                    }
                }
                // The refresh status is computed only on a non-initial load and only when the
                // tagged section exists.
                if(!classroomOverviewPresenter.initialLoad && view!=null) {
                    Assignment pendingAssignment = null;
                    // The first assignment with a non-empty expectedStatUpdateAt makes
                    // hasPendingStats true.
                    for(Assignment assignment : g) {
                        String statUpdateAt = assignment.getExpectedStatUpdateAt();
                        if(statUpdateAt != null && statUpdateAt.length() != 0) {
                            pendingAssignment = assignment;
                            break;
                        }
                    }
                    boolean hasPendingStats = pendingAssignment != null;
                    // Prefer the stat update date of an assignment with a pending update, else the creation date.
                    List<Pair<String, Boolean>> updatedDates = new ArrayList<>(g.size());
                    for (Assignment assignment : g) {
                        String statUpdatedAt = assignment.getStatUpdatedAt();
                        String expectedStatUpdateAt = assignment.getExpectedStatUpdateAt();
                        updatedDates.add(new Pair<>(statUpdatedAt,
                                !(expectedStatUpdateAt == null || expectedStatUpdateAt.length() == 0)));
                    }
                    Pair<String,Boolean> currentTimeAssignment = null;
                    // As for students, only a pair with a non-empty statUpdatedAt and a pending
                    // flag qualifies. This uses DateComparator(1) order.
                    for (Pair<String, Boolean> date : CollectionsKt.sortedWith(updatedDates, new DateComparator<>(1))) {
                        String first = date.getFirst();
                        if (first != null && first.length() != 0 && date.getSecond()) {
                            currentTimeAssignment = date;
                            break;
                        }
                    }
                    String statDate;
                    // Unlike the student version, the creation-date fallback does not require a
                    // pending flag. Example: with three assignments, none pending, the first
                    // non-empty creation date in DateStringComparator(0) order is used.
                    if (currentTimeAssignment == null || (statDate = currentTimeAssignment.getFirst()) == null) {
                        List<String> creationDates = new ArrayList<>(g.size());
                        for (Assignment assignment : g) {
                            creationDates.add(assignment.getDateOfCreation());
                        }
                        statDate = null;
                        for (String creationDate : CollectionsKt.sortedWith(creationDates, new DateStringComparator<>(0))) {
                            if (creationDate != null && creationDate.length() != 0) {
                                statDate = creationDate;
                                break;
                            }
                        }
                    }

                    // Unlike the student id list, null assignment ids become empty strings, so
                    // UpdateAssignmentsAction receives one non-null entry per assignment.
                    List<String> assignmentsToRefresh2 = new ArrayList<>(g.size());
                    for (Assignment assignment : g) {
                        String id = assignment.getId();
                        if (id == null)
                            id = "";
                        assignmentsToRefresh2.add(id);
                    }
                    view.setRefreshStatus(
                    hasPendingStats,
                    statDate,
                    new UpdateAssignmentsAction(classroomOverviewPresenter,
                            assignmentsToRefresh2));
                }
                // Cleared after every non-empty result, so a true value affects at most one such
                // update.
                classroomOverviewPresenter.initialLoad = false;
                if(view != null)
                    view.setDataSet(g);
                // 0 is View.VISIBLE. This reverses a GONE set by an earlier empty result.
                if(view != null)
                    view.setVisibility(0);
            }
            // Runs for both empty and non-empty lists, after assignmentsEmpty has been set.
            classroomOverviewPresenter.applyButtonState();
        }
    }
    /**
     * Shows the empty state only when both flags are non-null, assignments are empty and data is
     * ready. Example: empty=TRUE with ready=FALSE hides it. empty=FALSE hides it regardless of
     * ready. Either flag being null leaves the current visibility untouched.
     */
    public final void applyButtonState() {
        if(assignmentsEmpty == null) {
            return;
        }

        boolean empty = assignmentsEmpty;
        if(dataReady == null) {
            return;
        }

        boolean ready = dataReady;
        if(empty && ready) {
            this.view.setEmptyStateVisible(true);
        } else {
            this.view.setEmptyStateVisible(false);
        }
    }
    /**
     * Builds the latest-assignments section and inserts it at the top of the overview list. If an
     * IllegalStateException is thrown while building, the trace is printed and no section is
     * added. updateAssignments then finds no "latestAssignmentSection" and only toggles flags and
     * the button.
     */
    public final void addLatestAssignmentsSection()
    {
        try{
            OverviewSectionView section = new OverviewSectionView(
                    view.getActivity(), null, 2);
            LessonSectionView lessonSection = new LessonSectionView(
                    view.getActivity(), null, 2);
            // The section's rows come from createLatestAssignmentsSection, so it starts with two
            // placeholder assignments.
            LessonSectionView.setup(lessonSection, createLatestAssignmentsSection(),
                    false, null, null, null, 28);
            // configure is used here instead of OverviewSectionView.addSection. The last argument
            // is the _12sdp dimension rounded to the nearest whole pixel.
            section.configure(view.getActivity().getResources().getString(R.string.latest_assignments),
                    lessonSection, "latestAssignmentSection", MathKt.roundToInt(
                            view.getActivity().getResources().getDimension(R.dimen._12sdp)));
            LinearLayout overviewList = view.getOverviewList();
            if(overviewList!=null)
                overviewList.addView(section,0);
        }
        catch(IllegalStateException ex)
        {
            ex.printStackTrace();
        }
    }
}
