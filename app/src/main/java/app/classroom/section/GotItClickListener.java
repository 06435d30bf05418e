/*
 * Hides the hint container of the LessonSectionView it was built with when the gotItButton view
 * set up by setup$default is tapped.
 */
package app.classroom.section;

import android.view.View;

public final class GotItClickListener implements View.OnClickListener {
    public final LessonSectionView section;

    public GotItClickListener(LessonSectionView lessonSectionView) {
        section = lessonSectionView;
    }

    @Override
    public final void onClick(View view) {
        LessonSectionView.showHint(section, false);
    }
}
