/*
 * Watches layout passes of the filter dialog to keep the focused search input in view when the
 * root container grows shorter than a reference height. The dialog's topicSelectedCount holds the
 * root height from the previous pass, and initialRootHeight holds the reference height;
 * FilterDialogDismissListener zeroes both. When the grammar or phrase search input has focus and
 * the root is shorter than the reference, the container is scrolled to the bottom and that input's
 * edit text gets focus again.
 */
package app.classroom.grammarselector;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.view.custom.input.CustomEditText;
import com.belriria.classroom.view.custom.input.InputWithError;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FilterDialog dialog;

    public KeyboardLayoutListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public final void onGlobalLayout() {
        Boolean focused;
        Boolean phraseSearchInputFocused;
        CustomEditText customEditText;
        CustomEditText customEditText2;
        ConstraintLayout rootContainer = (ConstraintLayout) this.dialog.getDialogView().findViewById(ViewIds.filterSelectorRootContainer);
        // A missing container counts as height 0.
        int rootHeight = rootContainer != null ? rootContainer.getHeight() : 0;
        // Work happens only when the height changed since the last pass. The new height is stored
        // first, so each distinct height is handled once.
        if (this.dialog.topicSelectedCount != rootHeight) {
            this.dialog.topicSelectedCount = rootHeight;
            View dialogView = this.dialog.dialogView;
            if (dialogView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
            }
            InputWithError inputWithError = (InputWithError) dialogView.findViewById(ViewIds.grammarSearchInput);
            // The grammar input is checked first, and the phrase input only when the grammar input
            // is not focused. A null focus state counts as not focused.
            if ((inputWithError == null || (focused = inputWithError.getFocused()) == null) ? false : focused.booleanValue()) {
                // With no reference height yet, control falls through to the end and records the
                // current height as the reference, even while an input is focused.
                if (this.dialog.initialRootHeight != 0) {
                    // The layout shrank below its initial height: scroll the focused input into view
                    if (rootHeight < this.dialog.initialRootHeight) {
                        View scrollDialogView = this.dialog.dialogView;
                        if (scrollDialogView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                            throw null;
                        }
                        NestedScrollView nestedScrollView = (NestedScrollView) scrollDialogView.findViewById(ViewIds.filterSelectorScrollContainer);
                        if (nestedScrollView != null) {
                            // fullScroll(FOCUS_DOWN) scrolls to the bottom and may move focus, so
                            // focus is requested again on the input's edit text afterwards.
                            // Example: with a reference of 1800 and a new height of 1000, the view
                            // scrolls and refocuses. A new height of 1900 returns without changing
                            // the reference.
                            nestedScrollView.fullScroll(View.FOCUS_DOWN);
                        }
                        InputWithError inputWithError2 = (InputWithError) this.dialog.getDialogView().findViewById(ViewIds.grammarSearchInput);
                        if (inputWithError2 != null && (customEditText2 = (CustomEditText) inputWithError2.findCachedView(ViewIds.input)) != null) {
                            customEditText2.requestFocus();
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else {
                InputWithError inputWithError3 = (InputWithError) this.dialog.getDialogView().findViewById(ViewIds.phraseSearchInput);
                if ((inputWithError3 == null || (phraseSearchInputFocused = inputWithError3.getFocused()) == null) ? false : phraseSearchInputFocused.booleanValue()) {
                    if (this.dialog.initialRootHeight != 0) {
                        // Same shrink rule as for the grammar input, applied to the phrase input.
                        if (rootHeight < this.dialog.initialRootHeight) {
                            View scrollDialogView = this.dialog.dialogView;
                            if (scrollDialogView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                                throw null;
                            }
                            NestedScrollView nestedScrollView2 = (NestedScrollView) scrollDialogView.findViewById(ViewIds.filterSelectorScrollContainer);
                            if (nestedScrollView2 != null) {
                                nestedScrollView2.fullScroll(View.FOCUS_DOWN);
                            }
                            InputWithError inputWithError4 = (InputWithError) this.dialog.getDialogView().findViewById(ViewIds.phraseSearchInput);
                            if (inputWithError4 != null && (customEditText = (CustomEditText) inputWithError4.findCachedView(ViewIds.input)) != null) {
                                customEditText.requestFocus();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                } else if (this.dialog.initialRootHeight != 0) {
                    return;
                }
            }
            // Reached only while initialRootHeight is 0, so the reference becomes the first height
            // seen after a reset. For example, if the first pass measures 1800, the reference is
            // 1800.
            this.dialog.initialRootHeight = rootHeight;
        }
    }
}
