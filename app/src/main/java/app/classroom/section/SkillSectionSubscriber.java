/*
 * Receives SectionItemLoadedEvent from the skill section's bus subscription, shows or hides the
 * hint according to the view's stored hintVisible flag, then clears the view's disposables, which
 * hold that same subscription.
 */
package app.classroom.section;

import com.belriria.classroom.model.event.SectionItemLoadedEvent;

import io.reactivex.functions.Consumer;

public final class SkillSectionSubscriber<T> implements Consumer<SectionItemLoadedEvent> {
    public final SkillSectionView skillSectionView;

    @Override
    public void accept(SectionItemLoadedEvent it) {
        SkillSectionView.updateHintVisibility(this.skillSectionView, this.skillSectionView.hintVisible);
        this.skillSectionView.disposables.clearDisposables();
    }

    public SkillSectionSubscriber(SkillSectionView skillSectionView) {
        this.skillSectionView = skillSectionView;
    }
}
