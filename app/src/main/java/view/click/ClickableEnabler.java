/*
 * Makes its view clickable again when run, ending a debounce pause.
 */
package view.click;

import android.view.View;

public final class ClickableEnabler implements Runnable {
    public final View $this_safeOnClick;

    public ClickableEnabler(View view) {
        this.$this_safeOnClick = view;
    }

    @Override
    public final void run() {
        this.$this_safeOnClick.setClickable(true);
    }
}
