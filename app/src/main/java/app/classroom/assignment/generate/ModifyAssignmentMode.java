/*
 * Lists nine modes of the assignment editor and gives four of them a second name.
 */
package app.classroom.assignment.generate;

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
    ;

    // The names the assignment editor uses for some of the modes above.
    public static final ModifyAssignmentMode MODIFY = EDIT;
    /**
     * Each alias is the same constant object, so == and switch treat it exactly like its target,
     * and values() still returns nine entries.
     */
    public static final ModifyAssignmentMode REASSIGN = RE_ASSIGN;
    public static final ModifyAssignmentMode NEW_GENERATED_VOCABULARY_BY_INFINITE_LOADING = NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS_WITH_SUGGEST_VOCABULARY;
    public static final ModifyAssignmentMode NEW_GENERATED_GRAMMAR_BY_ERRORS = NEW_GENERATED_GRAMMAR;
}
