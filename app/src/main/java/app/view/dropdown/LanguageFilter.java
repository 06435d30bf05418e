/*
 * Lists the three language filter options a language row can be bound with.
 */
package app.view.dropdown;

public enum LanguageFilter {
    TAUGHT_LANGUAGE,
    ALL_LANGUAGE,
    APP_LANGUAGE
}
