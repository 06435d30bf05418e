/*
 * Publishes a failed request's error on the view model's error live data and leaves the view state
 * untouched, unlike the other error consumers.
 */
package app.lesson.language;

public final class SearchErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final LessonSearchViewModel viewModel;

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        this.viewModel.errorLiveData.setValue(error);
    }

    public SearchErrorConsumer(LessonSearchViewModel lessonSearchViewModel) {
        this.viewModel = lessonSearchViewModel;
    }
}
