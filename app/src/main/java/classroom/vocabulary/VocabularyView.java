/*
 * The contract the vocabulary presenter drives. The presenter reads the screen type and pushes the
 * adapter, layout manager, scroll listener, empty-state toggle and assign-button setup into the
 * screen; VocabularyFragment implements it.
 */
package classroom.vocabulary;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.ui.scroll.EndlessScrollListener;

public interface VocabularyView extends ActivityHost {
    VocabularyScreenType getScreenType();

    void setAdapterAndLayout(VocabularyAdapter adapter, LinearLayoutManager layoutManager);

    void showEmptyState(boolean show, String string);

    void showAssignButton(ButtonBuilder buttonBuilder);

    void addScrollListener(EndlessScrollListener onScrollChangeListener);

    // The host activity (the fragment's own).
    androidx.fragment.app.FragmentActivity getActivity();
}
