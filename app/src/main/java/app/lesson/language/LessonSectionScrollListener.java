/*
 * Extends SectionScrollListener with a reference to the lesson search presenter and a section id,
 * both held in public final fields that are set once in the constructor and never reassigned, so
 * each instance stays bound to one presenter and one section.
 */
package app.lesson.language;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LessonSectionScrollListener extends app.ui.scroll.SectionScrollListener {
    public final LessonSearchPresenter presenter;
    public final String sectionId;

    /**
     * The superclass gets the second layout manager and str2. sectionId keeps str.
     */
    public LessonSectionScrollListener(LessonSearchPresenter lessonSearchPresenter, String str, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2, String str2) {
        super(linearLayoutManager2, str2);
        this.presenter = lessonSearchPresenter;
        this.sectionId = str;
    }
}
