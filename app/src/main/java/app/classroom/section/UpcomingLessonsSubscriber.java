/*
 * Receives SectionItemLoadedEvent on the main thread for the upcoming lessons section, re-applies
 * the view's stored hintVisible flag to the hint container, then clears the view's disposables,
 * which hold this same subscription.
 */
package app.classroom.section;

import com.belriria.classroom.model.event.SectionItemLoadedEvent;

import io.reactivex.functions.Consumer;

public final class UpcomingLessonsSubscriber<T> implements Consumer<SectionItemLoadedEvent> {
    public final UpcomingLessonsView upcomingLessonsView;

    @Override
    public void accept(SectionItemLoadedEvent it) {
        UpcomingLessonsView.updateHintVisibility(this.upcomingLessonsView, this.upcomingLessonsView.hintVisible);
        this.upcomingLessonsView.disposables.clearDisposables();
    }

    public UpcomingLessonsSubscriber(UpcomingLessonsView upcomingLessonsView) {
        this.upcomingLessonsView = upcomingLessonsView;
    }
}
