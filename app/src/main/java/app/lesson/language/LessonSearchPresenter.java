/*
 * Runs the lesson library search screen. saveState builds a default search request, stores it in
 * the view model's state and starts loading the search configuration. It then shows a placeholder
 * section, runs the first lesson search and installs the configuration click listener. setupViews
 * repeats the search with whatever request the state holds. The clear and toggle actions in this
 * package change that same stored request, so it is the one shared piece of state between the
 * presenter, its view model and those actions.
 */
package app.lesson.language;

import android.os.Bundle;

import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Limitations;
import com.belriria.network.entities.UsageStatistics;
import com.belriria.network.entities.User;
import com.belriria.network.entities.request.SearchLessonRequest;
import com.belriria.network.entities.response.SearchConfigResponse;
import com.belriria.network.entities.search.SearchLessonSection;

import java.util.ArrayList;
import java.util.List;

import app.network.api.ClassroomApi;
import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.ClientFlowMapper1;
import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.classroom.dialog.InviteStudentsDialog;
import app.assignment.list.LessonListAdapter;
import app.classroom.section.LessonSectionView;
import app.classroom.section.OverviewSectionView;
import app.classroom.grammarselector.FilterDialog;
import search.library.SearchLibraryPresenter;
import search.library.SearchLibraryView;

public final class LessonSearchPresenter extends BaseViewStatePresenter<SearchLibraryViewState> implements SearchLibraryPresenter {
    /**
     * Taken from the host activity in saveState. It is null when the host is not an
     * ExercisesParentActivity, and createResultsAdapter passes it on to each adapter.
     */
    public Classroom classroom;
    public FilterDialog navigator;
    public InviteStudentsDialog lessonRouter;
    public SearchLibraryView view;
    public LessonSearchViewModel viewModel;

    /**
     * Wires the list item callbacks to this presenter through the launcher and function objects
     * below. The loading flag is passed through unchanged. With a null list, the adapter shows one
     * empty lesson.
     */
    public final LessonListAdapter createResultsAdapter(List<Lesson> list, boolean loading) {
        Limitations limitations;
        // a single empty lesson stands in when no results are given
        if (list == null) {
            list = kotlin.collections.CollectionsKt.listOf(new Lesson());
        }
        List lessons = list;
        ModifyAssignmentLauncher modifyAssignmentLauncher = new ModifyAssignmentLauncher(this);
        LanguageSelectorLauncher languageSelectorLauncher = new LanguageSelectorLauncher(this);
        FavoriteToggleFunction favoriteToggleFunction = new FavoriteToggleFunction(this);
        ShowInviteDialogFunction showInviteDialogFunction = new ShowInviteDialogFunction(this);
        androidx.appcompat.app.AppCompatActivity activity = view.getHostActivity();
        Classroom classroom = this.classroom;
        User user = getCurrentUser();
        Boolean proVisibility = null;
        // proVisibility stays null when there is no signed-in user or the user has no limitations.
        if (!(user == null || (limitations = user.getLimitations()) == null)) {
            proVisibility = limitations.getProVisibility();
        }
        UsageStatistics usageStatistics = this.viewModel.userController.usageStatistics;
        // The global student count is null when the user repository has no usage statistics
        // loaded.
        return new LessonListAdapter(lessons, modifyAssignmentLauncher, languageSelectorLauncher, favoriteToggleFunction, showInviteDialogFunction, activity, loading, classroom, null, null, proVisibility, usageStatistics != null ? usageStatistics.getGlobalStudentCount() : null, 768);
    }

    /**
     * Builds a section view around a fresh results adapter and appends it to the library list. For
     * a null section, it gets a null title, an empty id and the single placeholder lesson.
     */
    public final void addSection(SearchLessonSection section) {
        String title = null;
        OverviewSectionView sectionView = new OverviewSectionView(view.getActivity(), null, 2);
        LessonSectionView lessonSectionView = new LessonSectionView(view.getActivity(), null, 2);
        LessonSectionView.setup$default(lessonSectionView, createResultsAdapter(section != null ? section.getResult() : null, false), false, null, null, null, 28);
        if (section != null) {
            title = section.getTitle();
        }
        String id;
        // A missing section or a null id both become the empty string.
        if (section == null || (id = section.getId()) == null) {
            id = "";
        }
        OverviewSectionView.configure$default(sectionView, title, lessonSectionView, id, 0, 8);
        view.getLibraryList().addView(sectionView);
    }

    @Override
    public void observeViewModel() {
    }

    @Override
    public void render(SearchLibraryViewState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public void saveState(Bundle bundle) {
        // With no classroom, the request built below is ("", [], [0, 1, 2, 3, 4], [], [], "").
        String id;
        androidx.appcompat.app.AppCompatActivity activityRef = view.getHostActivity();
        // Any other host type is treated as having no current classroom.
        if (!(activityRef instanceof ExercisesParentActivity)) {
            activityRef = null;
        }
        ExercisesParentActivity activity = (ExercisesParentActivity) activityRef;
        classroom = activity != null ? activity.getCurrentClassroom() : null;
        ArrayList<String> list = new ArrayList<>();
        // Starts with levels 0 to 4 selected; SetTaskLevelsAction replaces this list later.
        List levels = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{0, 1, 2, 3, 4});
        ArrayList<String> secondList = new ArrayList<>();
        ArrayList<String> thirdList = new ArrayList<>();
        Classroom currentClassroom = classroom;
        if (currentClassroom == null || (id = currentClassroom.getId()) == null) {
            id = "";
        }
        SearchLessonRequest request = new SearchLessonRequest("", list, levels, secondList, thirdList, id);
        // The request must be stored before the lesson fetch below, because that fetch reads it
        // back from the view model. setSearchRequest only writes when a state exists; the view
        // model's constructor creates one.
        this.viewModel.setSearchRequest(request);
        LessonSearchViewModel lessonSearchViewModel = this.viewModel;
        ClassroomRepository classroomController = lessonSearchViewModel.classroomController;
        Object api = ApiClient.getClient(classroomController.getClientWithToken()).create(ClassroomApi.class);
        // The configuration call is retried as ClientFlowMapper1 decides. It runs on the io
        // scheduler and delivers on the main thread to the view model's consumers.
        io.reactivex.Single<SearchConfigResponse> configRequest = ((ClassroomApi) api).getSearchConfig().retryWhen(ClientFlowMapper1.INSTANCE);
        io.reactivex.disposables.Disposable disposable = configRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SearchConfigConsumer<>(lessonSearchViewModel), new SearchConfigErrorConsumer<>(lessonSearchViewModel));
        // Registered with the view model so the subscription can be disposed along with it.
        lessonSearchViewModel.addDisposable(disposable);
        // Shows one placeholder section before any results arrive.
        addSection(null);
        SearchLessonRequest searchRequest = this.viewModel.getSearchRequest();
        if (searchRequest != null) {
            // SearchResultsConsumer receives true on success and false on failure from
            // fetchLessons.
            this.viewModel.fetchLessons(searchRequest, new SearchResultsConsumer(this));
        }
        view.setConfigClickListener(new SearchDialogClickListener(this));
    }

    @Override
    public SearchLibraryView getView() {
        return this.view;
    }

    @Override
    public LessonSearchViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void setupViews() {
        // Searches again with the request currently in the view model's state. If there is no
        // state, nothing is fetched.
        SearchLessonRequest request = this.viewModel.getSearchRequest();
        if (request != null) {
            this.viewModel.fetchLessons(request, new SearchResultsConsumer(this));
        }
    }

    /**
     * The signed-in user, or null.
     */
    public final User getUser() {
        return getCurrentUser();
    }

    /**
     * Both arguments are checked for null, and a null argument throws before any field is set.
     */
    public LessonSearchPresenter(SearchLibraryView view, LessonSearchViewModel viewModel) {
        super(view, viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.view = view;
        this.viewModel = viewModel;
    }
}
