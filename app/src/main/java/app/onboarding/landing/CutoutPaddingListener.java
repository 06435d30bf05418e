/*
 * Sizes the given view's height to the display cutout once, after the first layout. On its first
 * global layout it unregisters itself and checks the host activity's root window insets for a
 * cutout. If it finds one, it sets the view's layout height to the cutout's safe top inset and
 * requests a new layout. Without a cutout, below API 28, or with no host activity, the view keeps
 * its existing height.
 */
package app.onboarding.landing;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;

import app.ui.geometry.Defaults;

import kotlin.jvm.internal.Intrinsics;

public final class CutoutPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LandingPresenter owner;
    public final View view;

    public CutoutPaddingListener(LandingPresenter owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removing the listener before any work makes this run only once; otherwise, changing the
        // height and requesting layout would fire it again on the next layout pass.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Defaults.Holder companion = Defaults.Companion;
        Activity activity = this.owner.view.getHostActivity();
        boolean hasCutout = false;
        // getDisplayCutout needs API 28, and root insets stay null until the decor view is
        // attached, so each step is checked before it is used.
        if (Build.VERSION.SDK_INT >= 28 && activity != null) {
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
            if (decorView.getRootWindowInsets() != null) {
                Window window2 = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window2, "activity.window");
                View decorView2 = window2.getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView2, "activity.window.decorView");
                WindowInsets rootWindowInsets = decorView2.getRootWindowInsets();
                Intrinsics.checkNotNullExpressionValue(rootWindowInsets, "activity.window.decorView.rootWindowInsets");
                if (rootWindowInsets.getDisplayCutout() != null) {
                    hasCutout = true;
                }
            }
        }
        if (hasCutout) {
            Defaults.Holder companion2 = Defaults.Companion;
            Activity activity2 = this.owner.view.getHostActivity();
            // Falls back to 0 if the insets are gone between the first check and this read, which
            // would collapse the view's height.
            int cutoutTopInset = 0;
            if (Build.VERSION.SDK_INT >= 28 && activity2 != null && activity2.getWindow() != null) {
                Window window3 = activity2.getWindow();
                Intrinsics.checkNotNullExpressionValue(window3, "activity.window");
                View decorView3 = window3.getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView3, "activity.window.decorView");
                if (decorView3.getRootWindowInsets() != null) {
                    Window window4 = activity2.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window4, "activity.window");
                    View decorView4 = window4.getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView4, "activity.window.decorView");
                    WindowInsets rootWindowInsets2 = decorView4.getRootWindowInsets();
                    Intrinsics.checkNotNullExpressionValue(rootWindowInsets2, "activity.window.decorView.rootWindowInsets");
                    DisplayCutout cutout = rootWindowInsets2.getDisplayCutout();
                    if (cutout != null) {
                        // Example: a notch whose safe top inset is 84 px gives the view a height
                        // of 84 px.
                        cutoutTopInset = cutout.getSafeInsetTop();
                    }
                }
            }
            this.view.getLayoutParams().height = cutoutTopInset;
            this.view.requestLayout();
        }
    }
}
