package app.lesson.language;

import com.belriria.network.entities.response.SearchLessonSectionResponse;

public final class SectionResultConsumer<T> implements g0.c.s.b {
    public final g0.c.s.b callback;

    @Override
    public void g(Object value) {
        SearchLessonSectionResponse searchLessonSectionResponse = (SearchLessonSectionResponse) value;
        this.callback.g(searchLessonSectionResponse.getResult());
    }

    public SectionResultConsumer(g0.c.s.b callback) {
        this.callback = callback;
    }
}
