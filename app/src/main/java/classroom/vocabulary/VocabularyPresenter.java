/*
 * Presenter type for the vocabulary screen, adding nothing beyond the view-state contract.
 */
package classroom.vocabulary;

import app.classroom.vocabulary.VocabularyViewState;
import app.viewstate.ViewStateContract;

public interface VocabularyPresenter extends ViewStateContract<VocabularyViewState> {
}
