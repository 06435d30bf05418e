/*
 * Adds a lesson to favourites or removes it, depending on the boolean it receives. The request
 * goes through the view model's userController on the io scheduler, its result is observed on the
 * Android main thread, and the resulting Disposable is registered with the view model through
 * addDisposable. A lesson with a null id makes no request in either branch.
 */
package app.lesson.language;

import com.belriria.network.entities.Lesson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleFunction extends Lambda implements Function2 {
    public final LessonSearchPresenter fragment;

    public FavoriteToggleFunction(LessonSearchPresenter lessonSearchPresenter) {
        super(2);
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Lesson lesson = (Lesson) obj;
        // The second argument must be a Boolean: true means add to favourites, false means remove.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        String id = lesson.getId();
        if (booleanValue) {
            if (id != null) {
                LessonSearchViewModel lessonSearchViewModel = this.fragment.viewModel;
                if (lessonSearchViewModel != null) {
                    Intrinsics.checkNotNullParameter(id, "lessonId");
                    // Success goes to FavoriteAddedConsumer, and errors go to a
                    // SearchErrorConsumer bound to this view model.
                    Disposable subscribe = lessonSearchViewModel.userController.addFavoriteLesson(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(FavoriteAddedConsumer.INSTANCE, new SearchErrorConsumer<>(lessonSearchViewModel));
                    Intrinsics.checkNotNullExpressionValue(subscribe, "userController.addFavori\u2026e = it\n                })");
                    lessonSearchViewModel.addDisposable(subscribe);
                    return Unit.INSTANCE;
                }
                throw null;
            }
        } else if (id != null) {
            LessonSearchViewModel lessonSearchViewModel2 = this.fragment.viewModel;
            if (lessonSearchViewModel2 != null) {
                Intrinsics.checkNotNullParameter(id, "lessonId");
                // Errors on removal go to ErrorConsumer, which sets errorLiveData. Observing on
                // the main thread is what allows its setValue call.
                Disposable subscribe2 = lessonSearchViewModel2.userController.removeFavoriteLesson(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DeleteResponseConsumer.INSTANCE, new ErrorConsumer<>(lessonSearchViewModel2));
                Intrinsics.checkNotNullExpressionValue(subscribe2, "userController.removeFav\u2026e = it\n                })");
                lessonSearchViewModel2.addDisposable(subscribe2);
                return Unit.INSTANCE;
            }
            throw null;
        }
        return Unit.INSTANCE;
    }
}
