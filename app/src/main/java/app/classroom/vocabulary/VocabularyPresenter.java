/*
 * Drives the classroom vocabulary list for one student, showing strong or weak words according to
 * the view's screen type. restoreState reads the student, screen type and word total from the host
 * VocabularyActivity, works out the page count and asks the view model for page `page`. saveState
 * attaches the adapter, layout manager, paging scroll listener and assign button to the view.
 * render receives each view state and either swaps the adapter's list or shows an empty state.
 * VocabularyScrollListener and ExercisesButtonListener read this presenter's public fields, so
 * restoreState must set adapter and screenType before they run.
 */
package app.classroom.vocabulary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belriria.classroom.classrooms.VocabularyActivity;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.expression.Expression;

import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.scroll.EndlessScrollListener;
import classroom.vocabulary.ClassroomVocabularyPresenter;
import classroom.vocabulary.VocabularyAdapter;
import classroom.vocabulary.VocabularyScreenType;
import classroom.vocabulary.VocabularyView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VocabularyPresenter extends BaseViewStatePresenter<VocabularyViewState> implements ClassroomVocabularyPresenter {
    /**
     * Created in restoreState with four blank Expression items. getAdapter throws if it is read
     * before then.
     */
    public VocabularyAdapter adapter;
    public LinearLayoutManager layoutManager;
    public EndlessScrollListener scrollListener;
    public VocabularyScreenType screenType;
    public ClassroomStudent student;
    /**
     * Number of 15-word pages in each list, set in restoreState. The scroll listener stops
     * requesting pages once page reaches this count minus one.
     */
    public int strongPageCount;
    public int weakPageCount;
    public VocabularyView view;
    public VocabularyViewModel viewModel;
    /**
     * Zero-based index of the last page requested. restoreState fetches with its current value,
     * saveState sets it to 0, and the scroll listener advances it.
     */
    public int page;
    public VocabularyPresenter(VocabularyView view, VocabularyViewModel viewModel) {
        super(view, viewModel);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void render(VocabularyViewState result) {
        VocabularyViewState state = (VocabularyViewState) result;
        Intrinsics.checkParameterIsNotNull(state, "state");
        List<Expression> strongWords = state.vocabularyStrongWords;
        // A null list has not been received yet, so the display is left untouched. An empty list
        // shows that list's empty-state title instead of rows.
        if (strongWords != null) {
            if (strongWords.isEmpty()) {
                view.showEmptyState(true, view.getActivity().getResources().getString(com.belriria.classroom.R.string.vocabulary_strong_words_empty_state_title));
            } else {
                view.showEmptyState(false, null);
                adapter.expressions = strongWords;
                adapter.notifyDataSetChanged();
            }
        }
        // When both lists are present, the weak list is applied second. It is then the one left in
        // the adapter and in the empty-state flag.
        List<Expression> weakWords = state.vocabularyWeakWords;
        if (weakWords != null) {
            if (weakWords.isEmpty()) {
                view.showEmptyState(true, view.getActivity().getResources().getString(com.belriria.classroom.R.string.vocabulary_weak_words_empty_state_title));
            } else {
                view.showEmptyState(false, null);
                adapter.expressions = weakWords;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        AppCompatActivity baseActivity = view.getHostActivity();
        layoutManager = new LinearLayoutManager(baseActivity);
        AppCompatActivity hostActivity = view.getHostActivity();
        VocabularyActivity activity = (VocabularyActivity) (!(hostActivity instanceof VocabularyActivity) ? null : hostActivity);
        student = activity != null ? activity.getClassroomStudent() : null;
        screenType = view.getScreenType();

        // The four blank items fill the list until render replaces them with fetched words.
        List<Expression> dataSet = kotlin.collections.CollectionsKt.listOf(new Expression[]{new Expression(), new Expression(), new Expression(), new Expression()});
        adapter = new VocabularyAdapter(dataSet);

        AppCompatActivity currentActivity = view.getHostActivity();
        VocabularyActivity vocabularyActivity = (VocabularyActivity) (!(currentActivity instanceof VocabularyActivity) ? null : currentActivity);
        // Without a VocabularyActivity host, or without its classroom student, no page count is
        // set and nothing is fetched, so both counts stay 0.
        if (vocabularyActivity != null) {
            ClassroomStudent classroomStudent = vocabularyActivity.getClassroomStudent();
            if (classroomStudent != null) {
                VocabularyScreenType type = this.screenType;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenType");
                    throw null;
                }
                // Ordinal 0 selects the strong-word list and ordinal 1 the weak-word list. Any
                // other screen type fetches nothing here.
                int ordinal = type.ordinal();
                // Falls back to an empty id when the student or its id is null, and the request is
                // still sent.
                String studentId = "";
                int pageCount = 0;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        AppCompatActivity baseActivity3 = view.getHostActivity();
                        VocabularyActivity vocabularyActivity2 = (VocabularyActivity) (baseActivity3 instanceof VocabularyActivity ? baseActivity3 : null);
                        if (vocabularyActivity2 != null) {
                            // 15 words per page, rounded up
                            int weakWordsCount = vocabularyActivity2.weakWordsCount;
                            // For example, 31 weak words give 31 / 15 = 2 with remainder 1, so 3
                            // pages; exactly 30 give 2 pages.
                            int remainder = weakWordsCount % 15;
                            int quotient = weakWordsCount / 15;
                            pageCount = remainder != 0 ? quotient + 1 : quotient;
                        }
                        weakPageCount = pageCount;
                        Student student = classroomStudent.getStudent();
                        if (student != null) {
                            String id = student.getId();
                            if (id != null) {
                                studentId = id;
                            }
                        }
                        viewModel.fetchWeakWords(studentId, page);
                    }
                } else {
                    AppCompatActivity baseActivity2 = view.getHostActivity();
                    VocabularyActivity vocabularyActivity2 = (VocabularyActivity) (baseActivity2 instanceof VocabularyActivity ? baseActivity2 : null);
                    if (vocabularyActivity2 != null) {
                        // 15 words per page, rounded up
                        int strongWordsCount = vocabularyActivity2.strongWordsCount;
                        // For example, 15 strong words give exactly 1 page, 16 give 2, and 0 give
                        // 0.
                        int remainder = strongWordsCount % 15;
                        int quotient = strongWordsCount / 15;
                        pageCount = remainder != 0 ? quotient + 1 : quotient;
                    }
                    strongPageCount = pageCount;
                    Student student = classroomStudent.getStudent();
                    if (student != null) {
                        String id = student.getId();
                        if (id != null) {
                            studentId = id;
                        }
                    }
                    VocabularyViewModel vocabularyViewModel = viewModel;
                    vocabularyViewModel.fetchStrongWords(studentId, page);
                }
            }
        }
    }

    @Override
    public void saveState(Bundle outState) {
        // Paging restarts from the first page before the scroll listener is created, so later
        // loads count from page 0.
        page = 0;
        view.setAdapterAndLayout(adapter, layoutManager);
        VocabularyView vocabularyView = view;
        // The same layout manager is passed for both arguments. The listener is kept in
        // scrollListener and then registered on the view.
        VocabularyScrollListener vocabularyScrollListener = new VocabularyScrollListener(this, layoutManager, layoutManager);
        scrollListener = vocabularyScrollListener;
        vocabularyView.addScrollListener(scrollListener);
        VocabularyView vocabularyView2 = view;
        // A click on this button opens the exercises screen through ExercisesButtonListener, using
        // this presenter.
        ButtonBuilder buttonBuilder = new ButtonBuilder(view.getActivity().getResources().getString(com.belriria.classroom.R.string.assign_new_lesson), new ExercisesButtonListener(this), ButtonStyle.BLUE, false, 8);
        vocabularyView2.showAssignButton(buttonBuilder);
    }

    @Override
    public ActivityHost getView() {
        return view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void observeViewModel() {
    }

    /**
     * Gives the scroll listener the adapter. If restoreState has not created it yet, it throws an
     * uninitialized-property exception instead of returning null.
     */
    public static final VocabularyAdapter getAdapter(VocabularyPresenter vocabularyPresenter) {
        VocabularyAdapter vocabularyAdapter = vocabularyPresenter.adapter;
        if (vocabularyAdapter != null) {
            return vocabularyAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
