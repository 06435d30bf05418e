/*
 * A frameless dialog fragment that shows a rationale text picked from permissionType and one
 * button that runs applyCallback. onCreate sets the frameless style. onCreateView adjusts the
 * window and inflates the layout. onActivityCreated applies the window animation and layout size.
 * onStart fills in the text and wires the button. Views are found through getCachedView, whose map
 * is emptied in onDestroyView. Pressing the button goes through PermissionApplyClickListener,
 * which runs the callback and then closes the dialog.
 */
package app.chat.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.chat.constants.StringIds;
import app.chat.constants.ViewIds;

import com.valvolor.chat.model.enums.PermissionDialogType;
import com.valvolor.chat.view.custom.CustomButton;
import com.belriria.classroom.R;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryPermissionDialog extends DialogFragment {
    /**
     * Run on the button press, before dismiss. The constructor rejects a null value.
     */
    public final Function0<Unit> applyCallback;
    /**
     * Set from outside after construction. If it is still null when onStart runs, the description
     * is set to an empty string.
     */
    public PermissionDialogType permissionType;
    /**
     * Maps view ids to found views. It is created on first use and cleared when the view is
     * destroyed, so views from an old hierarchy are not returned.
     */
    public HashMap viewCache;

    @Override
    public void onStart() {
        super.onStart();

        // By onStart the layout from onCreateView exists, so the lookups here can find their
        // views.
        TextView textView = (TextView) getCachedView(ViewIds.permissionDescription);
        if (textView != null) {
            PermissionDialogType type = permissionType;
            String permissionString;
            if (type == null) {
                permissionString = "";
            } else {
                // rationale text chosen by the dialog type's ordinal
                int rationaleId = switch (type.ordinal()) {
                    case 0 -> StringIds.chat_camera_permission_rationale;
                    case 1 -> StringIds.chat_gallery_permission_rationale;
                    case 2 -> StringIds.chat_files_permission_rationale;
                    default -> throw new NoWhenBranchMatchedException();
                };
                Context context = getActivity();
                Resources resources = context == null ? null : context.getResources();
                // If the fragment has no activity, the text becomes null rather than empty.
                permissionString = resources == null ? null : resources.getString(rationaleId);
            }
            textView.setText(permissionString);
        }

        // The button is set up only while an activity is attached, because its label comes from
        // that context.
        Context safeContext = getActivity();
        if (safeContext != null) {
            // The cast assumes the view with this id is a CustomButton.
            CustomButton button = (CustomButton) getCachedView(ViewIds.applyButton);
            String buttonText = safeContext.getString(StringIds.chat_provide_access);
            Intrinsics.checkNotNullExpressionValue(buttonText, "safeContext.getString(R.…ring.chat_provide_access)");
            PermissionApplyClickListener applyListener = new PermissionApplyClickListener(this);
            // The label and root views are looked up through the button's own findCachedView. The
            // click listener goes on that FrameLayout root, not on the button itself.
            TextView labelText = (TextView) button.findCachedView(ViewIds.labelText);
            labelText.setText(buttonText);
            ((FrameLayout) button.findCachedView(ViewIds.buttonRoot)).setOnClickListener(applyListener);
        }
    }

    /**
     * Returns null when the fragment has no view yet. A null from findViewById is stored too, but
     * get returns null for it, so the next call looks the view up again.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }

            view = view2.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window may be absent, so each step is guarded and a missing one is
        // simply skipped.
        Dialog safeDialog = getDialog();
        if (safeDialog != null) {
            Window window = safeDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimation;
                }
            }
        }

        Dialog safeDialog2 = getDialog();
        if (safeDialog2 != null) {
            Window window = safeDialog2.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The previous q0 is read before it is overwritten; Theme_Panel is kept only when it was
        // 0.
        // p0 is always set to 2, whatever the earlier value.
        setStyle(STYLE_NO_FRAME, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog safeDialog = getDialog();
        if (safeDialog != null) {
            // A window feature has to be requested before the dialog's content is set, which is
            // why this happens here, before the inflated view is handed back.
            safeDialog.requestWindowFeature(8);
        }

        Dialog safeDialog2 = getDialog();
        if (safeDialog2 != null) {
            Window window = safeDialog2.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(-1));
            }
        }

        // With attachToRoot set to false, the container only supplies layout params, and the
        // fragment attaches the view itself.
        return inflater.inflate(
                R.layout.fragment_gallery_permission_dialog,
                container,
                false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            // Dropping the cached views keeps lookups from returning views of a destroyed layout
            // if a new view is created later.
            this.viewCache.clear();
        }
    }

    public GalleryPermissionDialog(Function0<Unit> applyCallback) {
        super();
        Intrinsics.checkNotNullParameter(applyCallback, "applyCallback");
        this.applyCallback = applyCallback;
    }
}
