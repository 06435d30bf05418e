/*
 * Unwraps a section response and passes only its result to the wrapped callback, so the callback
 * never sees the rest of the response.
 */
package app.lesson.language;

import com.belriria.network.entities.response.SearchLessonSectionResponse;

public final class SectionResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.functions.Consumer callback;

    @Override
    public void accept(Object value) throws Exception {
        // Any other value type throws ClassCastException here.
        SearchLessonSectionResponse searchLessonSectionResponse = (SearchLessonSectionResponse) value;
        this.callback.accept(searchLessonSectionResponse.getResult());
    }

    public SectionResultConsumer(io.reactivex.functions.Consumer callback) {
        this.callback = callback;
    }
}
