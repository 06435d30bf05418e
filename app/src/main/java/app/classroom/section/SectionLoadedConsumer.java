/*
 * Reacts to a SectionItemLoadedEvent from the bus by re-applying the section's stored hint flag,
 * then clearing the section's disposables, which include the subscription that delivered the
 * event. The event's contents are not read; any other value type fails the cast.
 */
package app.classroom.section;

import com.belriria.classroom.model.event.SectionItemLoadedEvent;

public final class SectionLoadedConsumer<T> implements io.reactivex.functions.Consumer {
    public final LessonSectionView section;

    public SectionLoadedConsumer(LessonSectionView lessonSectionView) {
        section = lessonSectionView;
    }

    @Override
    public void accept(Object value) {
        SectionItemLoadedEvent sectionItemLoadedEvent = (SectionItemLoadedEvent) value;
        LessonSectionView lessonSectionView = section;
        LessonSectionView.showHint(lessonSectionView, lessonSectionView.hintVisible);
        section.disposables.clearDisposables();
    }
}
