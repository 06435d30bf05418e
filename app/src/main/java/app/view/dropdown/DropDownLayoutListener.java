/*
 * Collapses a drop-down's expandable container after layout while recording how tall it was when
 * expanded. It runs as a one-shot global layout listener. The pass that finds contentHeight still
 * 0 stores the container's height in the drop-down, sets its layout height to 0 and unregisters
 * itself. A pass that finds a height already stored only unregisters.
 */
package app.view.dropdown;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.resources.ids.ViewIds;

import com.belriria.classroom.view.custom.dropdown.DropDownList;

public final class DropDownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DropDownList dropDown;

    @Override
    public final void onGlobalLayout() {
        DropDownList dropDownList = this.dropDown;
        ViewGroup.LayoutParams layoutParams = null;
        ViewTreeObserver viewTreeObserver = null;
        // First pass: remember the expanded height, then collapse the container.
        if (dropDownList.contentHeight == 0) {
            LinearLayout linearLayout = (LinearLayout) dropDownList.getCachedView(ViewIds.expandableItemContainer);
            // Read before the height is set to 0 below, so it records the expanded size.
            dropDownList.contentHeight = linearLayout.getHeight();
            linearLayout = (LinearLayout) this.dropDown.getCachedView(ViewIds.expandableItemContainer);
            if (linearLayout != null) {
                layoutParams = linearLayout.getLayoutParams();
            }
            if (layoutParams != null) {
                layoutParams.height = 0;
            }
            linearLayout = (LinearLayout) this.dropDown.getCachedView(ViewIds.expandableItemContainer);
            if (linearLayout != null) {
                linearLayout.setLayoutParams(layoutParams);
                // Removing the listener at once means the collapse happens only once per
                // registration.
                linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } else {
            LinearLayout linearLayout2 = (LinearLayout) dropDownList.getCachedView(ViewIds.expandableItemContainer);
            if (linearLayout2 != null) {
                viewTreeObserver = linearLayout2.getViewTreeObserver();
            }
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
    }

    public DropDownLayoutListener(DropDownList dropDownList) {
        this.dropDown = dropDownList;
    }
}
