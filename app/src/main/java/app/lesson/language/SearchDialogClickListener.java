/*
 * Opens the lesson search filter dialog on click. Once levels are present, the first click reads
 * the levels from the view model and the task types, topics and grammars from the current state.
 * It builds one callback object per filter action, each given the same presenter, and passes all
 * of these to a new FilterDialog. The dialog is then stored in the presenter's navigator field.
 * Later clicks only show that stored dialog.
 */
package app.lesson.language;

import android.view.View;

import app.classroom.grammarselector.FilterDialog;
import com.belriria.network.entities.response.SearchConfigResponse;
import com.belriria.network.entities.search.SearchConfig;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SearchDialogClickListener implements View.OnClickListener {
    /**
     * Presenter whose view, viewModel and navigator fields this listener reads, and whose
     * navigator it fills.
     */
    public final LessonSearchPresenter fragment;

    public SearchDialogClickListener(LessonSearchPresenter lessonSearchPresenter) {
        this.fragment = lessonSearchPresenter;
    }

    /**
     * Does nothing until the view model has levels.
     */
    @Override
    public final void onClick(View view) {
        // An empty level list builds nothing and leaves navigator null. A click made after levels
        // arrive then builds the dialog at that point.
        if (!this.fragment.viewModel.getLevels().isEmpty()) {
            LessonSearchPresenter lessonSearchPresenter = this.fragment;
            FilterDialog filterDialog = lessonSearchPresenter.navigator;
            // The dialog is built once and cached on the presenter, and later clicks reuse it.
            // Task types, topics and grammars are therefore read from the state only at that first
            // build.
            if (filterDialog == null) {
                // The host activity becomes the dialog's first constructor argument.
                androidx.appcompat.app.AppCompatActivity activity = lessonSearchPresenter.view.getHostActivity();
                List<SearchConfig> levels = lessonSearchPresenter.viewModel.getLevels();
                // The LiveData value is read again for each of the three lists, so each list comes
                // from whatever state is current at that read.
                SearchLibraryViewState value = lessonSearchPresenter.viewModel.stateLiveData.getValue();
                SearchConfigResponse searchConfigResponse;
                List taskTypes;
                // A missing state, config or list falls back to an empty list. Topics and grammars
                // below are handled the same way.
                if (value == null || (searchConfigResponse = value.searchConfig) == null || (taskTypes = searchConfigResponse.getTaskTypes()) == null) {
                    taskTypes = EmptyList.INSTANCE;
                }
                SearchLibraryViewState value2 = lessonSearchPresenter.viewModel.stateLiveData.getValue();
                SearchConfigResponse searchConfigResponse2;
                List topics;
                if (value2 == null || (searchConfigResponse2 = value2.searchConfig) == null || (topics = searchConfigResponse2.getTopics()) == null) {
                    topics = EmptyList.INSTANCE;
                }
                SearchLibraryViewState value3 = lessonSearchPresenter.viewModel.stateLiveData.getValue();
                SearchConfigResponse searchConfigResponse3;
                List grammars;
                if (value3 == null || (searchConfigResponse3 = value3.searchConfig) == null || (grammars = searchConfigResponse3.getGrammars()) == null) {
                    grammars = EmptyList.INSTANCE;
                }
                // Nine callbacks are made here, one for each dialog action, and each is
                // constructed with this presenter.
                SearchTermChangeFunction searchTermChangeFunction = new SearchTermChangeFunction(lessonSearchPresenter);
                SetTaskLevelsAction setTaskLevelsAction = new SetTaskLevelsAction(lessonSearchPresenter);
                TaskTypeToggleAction taskTypeToggleAction = new TaskTypeToggleAction(lessonSearchPresenter);
                ClearTaskTypesAction clearTaskTypesAction = new ClearTaskTypesAction(lessonSearchPresenter);
                TopicToggleAction topicToggleAction = new TopicToggleAction(lessonSearchPresenter);
                ClearTopicsAction clearTopicsAction = new ClearTopicsAction(lessonSearchPresenter);
                GrammarSelectionFunction grammarSelectionFunction = new GrammarSelectionFunction(lessonSearchPresenter);
                ClearGrammarsFunction clearGrammarsFunction = new ClearGrammarsFunction(lessonSearchPresenter);
                SearchFilterResetListener searchFilterResetListener = new SearchFilterResetListener(lessonSearchPresenter);
                // The reset listener zeroes this same dialog's counters and dismisses it.
                FilterDialog filterDialog2 = new FilterDialog(activity, levels, taskTypes, topics, grammars, searchTermChangeFunction, setTaskLevelsAction, taskTypeToggleAction, clearTaskTypesAction, topicToggleAction, clearTopicsAction, grammarSelectionFunction, clearGrammarsFunction, searchFilterResetListener);
                // Once navigator is set, later clicks skip the build branch entirely and reuse
                // this instance.
                lessonSearchPresenter.navigator = filterDialog2;
                filterDialog = filterDialog2;
            }
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}
