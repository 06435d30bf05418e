/*
 * Switches a password InputWithError between masked and plain text on each click, keeping the eye
 * icon and the view's pendingFlag in step. pendingFlag true means the text is shown plain. A click
 * in that state masks the text, sets the unselected icon and clears the flag; a click with the
 * flag false does the reverse. The cursor end is saved to savedIndex before the switch and set
 * back afterwards.
 */
package input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.input.CustomEditText;
import com.belriria.classroom.view.custom.input.InputWithError;

public final class PasswordToggleListener implements View.OnClickListener {
    public final InputWithError inputView;

    public PasswordToggleListener(InputWithError inputWithError) {
        this.inputView = inputWithError;
    }

    @Override
    public final void onClick(View view) {
        InputWithError inputWithError = this.inputView;
        // The selection end is read before the transformation changes; if no input view is found,
        // 0 is stored instead.
        CustomEditText customEditText = (CustomEditText) inputWithError.findCachedView(ViewIds.input);
        // Remember the cursor so it survives the transformation change
        inputWithError.savedIndex = customEditText != null ? customEditText.getSelectionEnd() : 0;
        InputWithError inputWithError2 = this.inputView;
        if (inputWithError2.pendingFlag) {
            ImageView imageView = (ImageView) inputWithError2.findCachedView(ViewIds.eyeIcon);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_eye_unselected);
            }
            CustomEditText customEditText2 = (CustomEditText) this.inputView.findCachedView(ViewIds.input);
            if (customEditText2 != null) {
                // The password transformation masks the characters; the null set in the other
                // branch shows them as typed.
                customEditText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            this.inputView.pendingFlag = false;
        } else {
            ImageView imageView2 = (ImageView) inputWithError2.findCachedView(ViewIds.eyeIcon);
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_eye_selected);
            }
            CustomEditText customEditText3 = (CustomEditText) this.inputView.findCachedView(ViewIds.input);
            if (customEditText3 != null) {
                customEditText3.setTransformationMethod(null);
            }
            this.inputView.pendingFlag = true;
        }
        // Example: with the cursor after the fourth character, 4 was saved, and setSelection(4)
        // puts it back after the switch.
        CustomEditText customEditText4 = (CustomEditText) this.inputView.findCachedView(ViewIds.input);
        if (customEditText4 != null) {
            customEditText4.setSelection(this.inputView.savedIndex);
        }
    }
}
