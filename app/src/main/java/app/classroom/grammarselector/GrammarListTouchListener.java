/*
 * Shows the grammar list when a touch ends on the watched view, unless the last search filter left
 * no matching grammars.
 */
package app.classroom.grammarselector;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

public final class GrammarListTouchListener implements View.OnTouchListener {
    public final FilterDialog dialog;

    public GrammarListTouchListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. lastSelectedIndex holds the match count stored by
        // GrammarSearchFilterHandler, so a count of 0 keeps the list hidden, while null (no search
        // yet) or any other count shows it.
        if (event != null && 1 == event.getAction()) {
            Integer lastSelectedIndex = this.dialog.lastSelectedIndex;
            if (lastSelectedIndex == null || lastSelectedIndex.intValue() != 0 || this.dialog.lastSelectedIndex == null) {
                RecyclerView recyclerView = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
                if (recyclerView != null) {
                    recyclerView.setVisibility(0);
                }
            }
        }
        // Returning false does not consume the event, so the view's own touch handling still runs.
        return false;
    }
}
