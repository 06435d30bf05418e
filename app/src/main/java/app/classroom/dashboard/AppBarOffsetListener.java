/*
 * Moves the header background image in step with the collapsing app bar, so the image scrolls away
 * at the same rate as the bar.
 */
package app.classroom.dashboard;

import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ClassroomListPresenter fragment;

    public AppBarOffsetListener(ClassroomListPresenter classroomListPresenter) {
        this.fragment = classroomListPresenter;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int abs = Math.abs(offset);
        ImageView headerImage = this.fragment.view.getBackgroundImage();
        if (headerImage != null) {
            // AppBarLayout reports offsets of zero or below, and abs followed by negation gives
            // -abs: an offset of -120 becomes translationY -120. A missing image is skipped.
            headerImage.setTranslationY(((float) abs) * -1.0f);
        }
    }
}
