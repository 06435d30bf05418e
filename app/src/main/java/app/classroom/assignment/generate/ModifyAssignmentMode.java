package app.classroom.assignment.generate;

/**
 * Screen modes: editing, re-assigning, or one of several new-assignment kinds.
 */
public enum ModifyAssignmentMode {
    EDIT,
    RE_ASSIGN,
    NEW_BASIC,
    NEW_MORE_LESSON,
    NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS,
    NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS_WITH_SUGGEST_VOCABULARY,
    NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS,
    NEW_GENERATED_GRAMMAR,
    NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING
}
