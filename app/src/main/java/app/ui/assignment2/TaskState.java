/*
 * Four card styles for AssignmentTaskView, which switches on their ordinals, so reordering them
 * changes the styling.
 */
package app.ui.assignment2;

public enum TaskState {
    BASIC,
    NOT_ADDED,
    ADDED,
    LOADING
}
