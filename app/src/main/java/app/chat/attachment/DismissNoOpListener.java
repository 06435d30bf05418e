/*
 * Shared stateless popup dismiss listener that does nothing, so callers can reuse the single
 * INSTANCE.
 */
package app.chat.attachment;

import android.widget.PopupWindow;

public final class DismissNoOpListener implements PopupWindow.OnDismissListener {
    public static final DismissNoOpListener INSTANCE = new DismissNoOpListener();

    @Override
    public final void onDismiss() {
    }
}
