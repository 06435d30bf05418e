/*
 * Shows the student screen's options popup as a dropdown anchored to the toolbar's end-icon
 * container, shifted upward by the _18sdp dimension.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.classroom.view.custom.toolbar.CustomToolbar;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDropdownClickListener implements View.OnClickListener {
    public final StudentActivity activity;

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.activity.optionsPopup;
        // If optionsPopup has not been created yet, the tap does nothing.
        if (popupWindow != null) {
            CustomToolbar customToolbar = (CustomToolbar) this.activity.findCachedView(ViewIds.toolbar);
            FrameLayout frameLayout;
            if (customToolbar != null) {
                frameLayout = (FrameLayout) customToolbar.findCachedViewById(ViewIds.endIconContainer);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "endIconContainer");
            } else {
                frameLayout = null;
            }
            // The y offset is negative: if _18sdp resolves to 27.4 pixels, it rounds to 27 and the
            // popup sits 27 pixels higher than directly below the anchor. The x offset stays 0.
            popupWindow.showAsDropDown(frameLayout, 0, 0 - kotlin.math.MathKt.roundToInt(this.activity.getResources().getDimension(R.dimen._18sdp)));
        }
    }

    public ShowDropdownClickListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
