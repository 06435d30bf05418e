/*
 * A two-argument Kotlin function that adds or removes a lesson as a favourite through the view
 * model's userController. Each request subscribes on the io scheduler, delivers on the Android
 * main thread and sends errors to ErrorForwardConsumer, and DeleteResponseConsumer ignores the
 * removal's response.
 */
package app.classroom.overview;

import app.assignment.viewmodel.AddFavoriteResponseConsumer;
import com.belriria.network.entities.Lesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToggleFavoriteLessonFunction extends Lambda<kotlin.Unit> implements Function2<Lesson, Boolean, Unit> {
    public final ClassroomOverviewPresenter fragment;

    public ToggleFavoriteLessonFunction(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(2);
        this.fragment = classroomOverviewPresenter;
    }

    @Override
    public Unit invoke(Lesson lesson, Boolean favorite) {
        // A lesson without an id sends no request in either branch.
        String id = lesson.getId();
        // favorite is unboxed here, so a null Boolean throws NullPointerException before the id is
        // checked.
        if (favorite) {
            if (id != null) {
                ClassroomOverviewViewModel viewModel = this.fragment.viewModel;
                io.reactivex.disposables.Disposable disposable = viewModel.userController.addFavoriteLesson(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(AddFavoriteResponseConsumer.INSTANCE, new ErrorForwardConsumer<>(viewModel));
                // The subscription is handed to the view model through addDisposable instead of
                // being kept here.
                viewModel.addDisposable(disposable);
            }
        } else if (id != null) {
            ClassroomOverviewViewModel viewModel = this.fragment.viewModel;
            io.reactivex.disposables.Disposable disposable = viewModel.userController.removeFavoriteLesson(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(DeleteResponseConsumer.INSTANCE, new ErrorForwardConsumer<>(viewModel));
            viewModel.addDisposable(disposable);
        }
        return Unit.INSTANCE;
    }
}
