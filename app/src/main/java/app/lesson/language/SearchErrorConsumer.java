package app.lesson.language;

public final class SearchErrorConsumer<T> implements g0.c.s.b {
    public final LessonSearchViewModel viewModel;

    @Override
    public void g(Object value) {
        Throwable error = (Throwable) value;
        this.viewModel.errorLiveData.j(error);
    }

    public SearchErrorConsumer(LessonSearchViewModel lessonSearchViewModel) {
        this.viewModel = lessonSearchViewModel;
    }
}
