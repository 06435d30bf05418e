/*
 * Click listener that hides the given BottomSnackBar and then runs a supplied callback.
 */
package app.snackbar;

import android.view.View;

import com.belriria.classroom.view.custom.snackbar.BottomSnackBar;

import kotlin.jvm.functions.Function0;

public final class DismissSnackBarListener implements View.OnClickListener {
    public final Function0 dismissCallback;
    public final BottomSnackBar snackBar;

    public DismissSnackBarListener(Function0 function0, BottomSnackBar bottomSnackBar) {
        this.dismissCallback = function0;
        this.snackBar = bottomSnackBar;
    }

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE; hiding comes first, so the bar stays hidden even if the callback throws.
        this.snackBar.setVisibility(8);
        this.dismissCallback.invoke();
    }
}
