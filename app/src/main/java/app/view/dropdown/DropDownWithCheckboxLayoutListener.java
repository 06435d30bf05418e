/*
 * Collapses a checkbox drop-down's expandable container after layout and records its expanded
 * height in contentHeight. Unlike the plain drop-down listener, the collapsing pass leaves the
 * listener registered. The layout that follows the height change then sees a stored height or a
 * zero layout height, and that pass unregisters it.
 */
package app.view.dropdown;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.resources.ids.ViewIds;

import com.belriria.classroom.view.custom.dropdown.DropDownWithCheckboxList;

public final class DropDownWithCheckboxLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DropDownWithCheckboxList dropDown;

    @Override
    public final void onGlobalLayout() {
        DropDownWithCheckboxList dropDownWithCheckboxList = this.dropDown;
        ViewGroup.LayoutParams layoutParams = null;
        ViewTreeObserver viewTreeObserver = null;
        // First pass: remember the expanded height, then collapse the container.
        // A container already collapsed (an empty list measures 0) goes on to drop this listener.
        if (dropDownWithCheckboxList.contentHeight == 0 && ((LinearLayout) dropDownWithCheckboxList.getCachedView(ViewIds.expandableItemContainer)).getLayoutParams().height != 0) {
            LinearLayout linearLayout = (LinearLayout) dropDownWithCheckboxList.getCachedView(ViewIds.expandableItemContainer);
            // Taken before the layout height is set to 0, so it is the size the container laid out
            // at with its items shown.
            dropDownWithCheckboxList.contentHeight = linearLayout.getHeight();
            linearLayout = (LinearLayout) this.dropDown.getCachedView(ViewIds.expandableItemContainer);
            if (linearLayout != null) {
                layoutParams = linearLayout.getLayoutParams();
            }
            if (layoutParams != null) {
                layoutParams.height = 0;
            }
            linearLayout = (LinearLayout) this.dropDown.getCachedView(ViewIds.expandableItemContainer);
            if (linearLayout != null) {
                // The listener stays registered here, so the next layout pass reaches the else
                // branch and removes it.
                linearLayout.setLayoutParams(layoutParams);
            }
        } else {
            LinearLayout linearLayout2 = (LinearLayout) dropDownWithCheckboxList.getCachedView(ViewIds.expandableItemContainer);
            if (linearLayout2 != null) {
                viewTreeObserver = linearLayout2.getViewTreeObserver();
            }
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
    }

    public DropDownWithCheckboxLayoutListener(DropDownWithCheckboxList dropDownWithCheckboxList) {
        this.dropDown = dropDownWithCheckboxList;
    }
}
