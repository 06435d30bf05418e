package app.ui.extras;

/**
 * ExtraKey Enum
 * این enum برای کلیدهای اضافی استفاده می‌شود.
 */
public enum ExtraKey {
    IDP_ID_TOKEN("idpIdToken"),
    ASSIGNMENT_ID("assignmentId");

    /**
     * The string in value, not the constant name, is the actual key.
     */
    public String value;

    /**
     * سازنده کلید اضافی
     * @param value مقدار اضافی مربوطه
     */
    ExtraKey(String value) {
        this.value = value;
    }
}
