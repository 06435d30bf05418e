/*
 * Analytics events, each built from a label and a subtitle. withCategory rewrites label and
 * category on the enum constant itself and returns that constant. Enum constants are single shared
 * instances, so the new category stays in place for every later use of that event anywhere in the
 * process.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public enum TrackingEvent {

    LOGIN("", "Button"),
    LOGIN_SUCCESS("", "Data"),
    CREATE_ACCOUNT("", "Button"),
    CREATE_ACCOUNT_SUCCESS("", "Data"),
    CREATE_ACCOUNT_FINISH("", "Button"),
    CREATE_CLASS("", "Button"),
    EXERCISES("", "Button"),
    CREATE_CLASS_FINISH("", "Button"),
    CREATE_CLASS_INVITE("", "Button"),
    ASSIGN("", "Button"),
    ASSIGN_ALL("", "Button"),
    ASSIGN_TASK("", "Button"),
    SETTINGS("", "Button"),
    DELETE_CLASSROOM("", "Button"),
    MERGE_CLASSROOM("", "Button"),
    SAVE_CHANGES("", "Button"),
    LINKS("", ""),
    NEW_ASSIGNMENT("", "");

    public String label;
    public String subtitle;
    // The same two values under the names the analytics bundles read them by: category is the
    // label, action the subtitle.
    public String category;
    public String action;

    TrackingEvent(String label, String subtitle) {
        this.label = label;
        this.subtitle = subtitle;
        this.category = label;
        this.action = subtitle;
    }

    /**
     * Leaves subtitle and action unchanged, so action still holds the constructor's subtitle after
     * the call.
     */
    public final TrackingEvent withCategory(String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        label = category;
        this.category = category;
        return this;
    }

}
