/*
 * Holds what one button needs: its label, click listener, style and whether it is drawn thin. It
 * behaves as a value object whose equals, hashCode and toString all cover those four fields. The
 * mask constructor lets callers pass placeholder arguments and pick defaults by bit.
 */
package app.dialog.button;

import java.util.Objects;

public final class ButtonBuilder {
    public String label;
    public android.view.View.OnClickListener clickListener;
    public ButtonStyle style;
    public boolean isThinButton;

    /**
     * Stores each argument as given; any reference field may be null, and equals, hashCode and
     * toString all allow for that.
     */
    public ButtonBuilder(String str, android.view.View.OnClickListener onClickListener, ButtonStyle buttonStyle, boolean z) {
        this.label = str;
        this.clickListener = onClickListener;
        this.style = buttonStyle;
        this.isThinButton = z;
    }

    // A normal (not thin) button, as the three-argument callers build it.
    public ButtonBuilder(String str, android.view.View.OnClickListener onClickListener, ButtonStyle buttonStyle) {
        this(str, onClickListener, buttonStyle, false);
    }

    // Bit 4 of the mask falls back to no style, bit 8 to a normal (not thin) button.
    public ButtonBuilder(String str, android.view.View.OnClickListener onClickListener, ButtonStyle buttonStyle, boolean z, int i) {
        // Bits other than 4 and 8 are ignored; with a mask of 12 the button gets no style and is
        // not thin, whatever was passed.
        this(str, onClickListener, (i & 4) != 0 ? null : buttonStyle, (i & 8) != 0 ? false : z);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ButtonBuilder) {
                ButtonBuilder other = (ButtonBuilder) obj;
                if (Objects.equals(this.label, other.label) && Objects.equals(this.clickListener, other.clickListener)
                        && Objects.equals(this.style, other.style) && this.isThinButton == other.isThinButton) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.label;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        android.view.View.OnClickListener onClickListener = this.clickListener;
        hashCode = (hashCode + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        ButtonStyle buttonStyle = this.style;
        if (buttonStyle != null) {
            i = buttonStyle.hashCode();
        }
        i = (hashCode + i) * 31;
        hashCode = this.isThinButton ? 1 : 0;
        return i + hashCode;
    }

    @Override
    public final String toString() {
        return "ButtonBuilder(label=" + this.label + ", clickListener=" + this.clickListener + ", style=" + this.style + ", isThinButton=" + this.isThinButton + ")";
    }
}
