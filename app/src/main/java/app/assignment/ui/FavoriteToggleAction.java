package app.assignment.ui;

import com.belriria.network.entities.Lesson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a lesson's favorite toggle: true adds the lesson to favorites and false removes it.
 */
public final class FavoriteToggleAction extends Lambda<Unit> implements Function2<Lesson, Boolean, Unit> {
    public final AssignmentListPresenter owner;

    public FavoriteToggleAction(AssignmentListPresenter assignmentListPresenter) {
        super(2);
        this.owner = assignmentListPresenter;
    }

    @Override
    public Unit invoke(Lesson lesson, Boolean favorite) {
        Lesson toggledLesson = lesson;
        boolean booleanValue = favorite.booleanValue();
        Intrinsics.checkNotNullParameter(toggledLesson, "lesson");
        String id = toggledLesson.getId();
        // A lesson without an id is ignored in both directions, and no request is made.
        if (booleanValue) {
            if (id != null) {
                ClassroomAssignmentsViewModel classroomAssignmentsViewModel = this.owner.getViewModel();
                if (classroomAssignmentsViewModel == null) {
                    // A missing view model fails with a NullPointerException instead of being
                    // skipped.
                    throw null;
                }
                Intrinsics.checkNotNullParameter(id, "lessonId");
                // The add response is ignored, and an error reaches the view model's
                // errorLiveData.
                Disposable disposable = classroomAssignmentsViewModel.userController.addFavoriteLesson(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AddFavoriteLessonSuccessConsumer.INSTANCE, new FavoriteErrorConsumer(classroomAssignmentsViewModel));
                Intrinsics.checkNotNullExpressionValue(disposable, "userController.addFavori…e = it\n                })");
                classroomAssignmentsViewModel.addDisposable(disposable);
            }
        } else if (id != null) {
            ClassroomAssignmentsViewModel classroomAssignmentsViewModel = this.owner.getViewModel();
            if (classroomAssignmentsViewModel == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(id, "lessonId");
            // Removal mirrors the add path, using its own success and error handlers.
            Disposable disposable = classroomAssignmentsViewModel.userController.removeFavoriteLesson(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpDeleteConsumer.INSTANCE, new ErrorForwardingConsumer(classroomAssignmentsViewModel));
            Intrinsics.checkNotNullExpressionValue(disposable, "userController.removeFav…e = it\n                })");
            classroomAssignmentsViewModel.addDisposable(disposable);
        }
        return Unit.INSTANCE;
    }
}
