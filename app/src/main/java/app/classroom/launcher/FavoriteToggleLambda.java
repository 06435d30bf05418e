/*
 * Called by the lesson list with a lesson and its new favorite flag, it asks the view model's
 * userController to add the lesson to favorites when the flag is true and to remove it when false.
 * Each request runs on the io scheduler and reports back on the main thread. Its Disposable is
 * handed to the view model's addDisposable.
 */
package app.classroom.launcher;

import com.belriria.network.entities.Lesson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleLambda extends Lambda implements Function2 {
    public final LessonsPresenter presenter;

    @Override
    public Object invoke(Object o, Object isFavorite) {
        Lesson lesson = (Lesson) o;

        String id = lesson.getId();
        // A lesson without an id makes no request in either branch, and the result is Unit in
        // every case.
        if ((Boolean) isFavorite) {
            if (id == null) return Unit.INSTANCE;
            LessonsViewModel viewModel = this.presenter.viewModel;
            Disposable disposable = viewModel
                    .userController
                    .addFavoriteLesson(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AddFavoriteSuccessConsumer.INSTANCE, new AddFavoriteErrorConsumer<>(viewModel));
            viewModel.addDisposable(disposable);
        } else if (id != null) {
            LessonsViewModel viewModel = this.presenter.viewModel;
            Disposable disposable = viewModel
                    .userController
                    .removeFavoriteLesson(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeleteSuccessConsumer.INSTANCE, new RemoveFavoriteErrorConsumer<>(viewModel));
            viewModel.addDisposable(disposable);
        }

        return Unit.INSTANCE;
    }

    public FavoriteToggleLambda(LessonsPresenter presenter) {
        super(2);
        this.presenter = presenter;
    }
}
