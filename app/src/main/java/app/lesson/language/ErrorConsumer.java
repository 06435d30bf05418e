/*
 * Publishes an RxJava error to the view model's errorLiveData through setValue, which LiveData
 * only permits on the main thread.
 */
package app.lesson.language;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final LessonSearchViewModel controller;

    public ErrorConsumer(LessonSearchViewModel lessonSearchViewModel) {
        this.controller = lessonSearchViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        this.controller.errorLiveData.setValue(th);
    }
}
