/*
 * Handles a click on the skill section's got-it button by hiding its hint container, leaving the
 * view's stored hintVisible flag as it was.
 */
package app.classroom.section;

import android.view.View;

public final class SkillSectionGotItListener implements View.OnClickListener {
    public final SkillSectionView skillSectionView;

    public SkillSectionGotItListener(SkillSectionView skillSectionView) {
        this.skillSectionView = skillSectionView;
    }

    @Override
    public final void onClick(View v) {
        SkillSectionView.updateHintVisibility(this.skillSectionView, false);
    }
}
