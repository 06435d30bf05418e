package shared.ui.view.ext;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * View helpers shared by the list adapters: show/hide a view and apply a text appearance.
 */
public final class TextViewStyler {

    private TextViewStyler() {
    }

    /**
     * VISIBLE when visible is true, otherwise GONE (the view takes no space).
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setTextAppearance(TextView textView, int styleRes) {
        TextViewCompat.setTextAppearance(textView, styleRes);
    }
}
