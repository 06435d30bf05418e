package classroom.vocabulary;

/**
 * The vocabulary presenter contract under the name app.classroom.vocabulary.VocabularyPresenter
 * implements; it is the VocabularyPresenter that VocabularyFragment looks up.
 */
public interface ClassroomVocabularyPresenter extends VocabularyPresenter {
}
