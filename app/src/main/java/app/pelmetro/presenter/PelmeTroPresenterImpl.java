/*
 * Drives the favorite-lessons screen. saveState builds the LessonListAdapter with a single
 * placeholder row and four callbacks: OpenModifyAssignmentAction, LanguageSelectorLauncher,
 * ShowFavoriteDialogAction and RemoveFavoriteLessonAction. It then attaches the adapter and a
 * layout manager to the view and adds the paging scroll listener. setupViews and observeViewModel
 * each request page 0 and let ReplaceLessonsConsumer swap in the rows. The consumers and actions
 * read the adapter, view and view model straight from this presenter's public fields, which is how
 * results reach the list.
 */
package app.pelmetro.presenter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.classroom.dialog.InviteStudentsDialog;
import app.pelmetro.view.LessonListAdapter;
import app.pelmetro.view.LessonListCallback;
import app.pelmetro.view.LessonListView;
import app.ui.scroll.EndlessScrollListener;

import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Limitations;
import com.belriria.network.entities.UsageStatistics;
import com.belriria.network.entities.User;
import com.belriria.network.entities.response.FavoriteLesson;

import java.util.List;

public final class PelmeTroPresenterImpl
extends BaseViewStatePresenter<PelmeTroViewState>
implements LessonListCallback {
    /**
     * Shared with every consumer and action, which read it without a null check, so saveState must
     * set it before a fetch result or row callback arrives.
     */
    public LessonListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public EndlessScrollListener scrollListener;
    /**
     * Created on first use by ShowFavoriteDialogAction and kept for reuse;
     * InviteStudentsClickListener dismisses it.
     */
    public InviteStudentsDialog optionsDialog;
    public LessonListView view;
    public PelmeTroViewModel viewModel;

    /**
     * Static accessor through which the consumers and actions reach the adapter.
     */
    public static final LessonListAdapter access$getAdapter$p(PelmeTroPresenterImpl pelmeTroPresenterImpl) {
        return pelmeTroPresenterImpl.adapter;
    }

    public PelmeTroPresenterImpl(LessonListView lessonListView, PelmeTroViewModel viewModel) {
        super(lessonListView, viewModel);
        this.view = lessonListView;
        this.viewModel = viewModel;
    }

    @Override
    public LessonListView getView() {
        return this.view;
    }

    @Override
    public PelmeTroViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void observeViewModel() {
        // Mask 4 leaves the page consumer null, which marks this as a first page, so the success
        // consumer restarts the stored list.
        PelmeTroViewModel.fetchPelmeTro$default(this.viewModel, 0, new ReplaceLessonsConsumer<>(this), null, 4);
    }

    @Override
    public void render(PelmeTroViewState state) {
        // State changes need no handling on this screen.
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void saveState(Bundle bundle) {
        // The list starts with one blank FavoriteLesson as a placeholder row, which the first
        // page's result later replaces.
        List list = kotlin.collections.CollectionsKt.listOf(new FavoriteLesson());
        OpenModifyAssignmentAction openModifyAssignmentAction = new OpenModifyAssignmentAction(this);
        LanguageSelectorLauncher languageSelectorLauncher = new LanguageSelectorLauncher(this);
        ShowFavoriteDialogAction showFavoriteDialogAction = new ShowFavoriteDialogAction(this);
        androidx.appcompat.app.AppCompatActivity activity = this.view.getHostActivity();
        RemoveFavoriteLessonAction removeFavoriteLessonAction = new RemoveFavoriteLessonAction(this);
        User user = this.getCurrentUser();
        Limitations limitations;
        Boolean proVisibility;
        // A missing user or missing limitations leaves proVisibility null.
        if (user != null && (limitations = user.getLimitations()) != null) {
            proVisibility = limitations.getProVisibility();
        } else {
            proVisibility = null;
        }
        androidx.appcompat.app.AppCompatActivity host = this.view.getHostActivity();
        ExercisesParentActivity parentActivity = (ExercisesParentActivity) (!(host instanceof ExercisesParentActivity) ? null
                : host);
        Classroom classroom = parentActivity != null ? parentActivity.getCurrentClassroom() : null;
        UsageStatistics usageStatistics = this.viewModel.userController.usageStatistics;
        // Null when the repository holds no usage statistics.
        Integer globalStudentCount = usageStatistics != null ? usageStatistics.getGlobalStudentCount() : null;
        LessonListAdapter lessonListAdapter = new LessonListAdapter(list, openModifyAssignmentAction, languageSelectorLauncher,
                showFavoriteDialogAction, activity, removeFavoriteLessonAction, classroom, proVisibility, globalStudentCount);
        this.adapter = lessonListAdapter;
        this.layoutManager = new LinearLayoutManager(this.view.getActivity());
        this.view.setupList(lessonListAdapter, this.layoutManager);
        // The listener is kept in scrollListener and also added to the RecyclerView by the view.
        this.view.showLessonDetail(this.scrollListener = new LessonPageScrollListener(this, this.layoutManager, this.layoutManager));
    }

    @Override
    public void setupViews() {
        // The same page-0 request as observeViewModel. Each call starts its own request, and each
        // result replaces the whole adapter list.
        PelmeTroViewModel.fetchPelmeTro$default(this.viewModel, 0, new ReplaceLessonsConsumer<>(this), null, 4);
    }

}
