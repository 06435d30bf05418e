/*
 * The two values are stored as a Serializable in the fragment's arguments.
 */
package classroom.vocabulary;

public enum VocabularyScreenType {
    STRONG_WORDS,
    WEAK_WORDS
}
