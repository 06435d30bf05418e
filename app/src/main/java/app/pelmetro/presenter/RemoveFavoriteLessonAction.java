/*
 * Handles a favorite toggle from a list row as a two-argument callback taking the Lesson and a
 * Boolean, and acts only when the Boolean is false. The matching row is dropped from the adapter
 * at once, and the empty state is shown if no rows remain. A removal request is then sent for the
 * lesson's id. A successful response is ignored; a failure reaches the error LiveData through
 * ErrorSignalConsumer.
 */
package app.pelmetro.presenter;

import app.pelmetro.view.LessonListAdapter;

import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.response.FavoriteLesson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveFavoriteLessonAction
extends Lambda
implements Function2 {
    public final PelmeTroPresenterImpl presenter;

    @Override
    public Object invoke(Object first, Object second) {
        Lesson lesson = (Lesson) first;
        boolean bl2 = (Boolean) second;
        if (!bl2) {
            LessonListAdapter adapter = PelmeTroPresenterImpl.access$getAdapter$p(this.presenter);
            // A mutable copy is edited and then assigned back, so the adapter's old list object is
            // left unchanged.
            List lessons = kotlin.collections.CollectionsKt.toMutableList(adapter.lessons);
            ArrayList mutableLessons = (ArrayList) lessons;
            Iterator iterator2 = mutableLessons.iterator();
            int n2 = 0;
            // Find the position of the unfavorited lesson by its id.
            while (true) {
                if (!iterator2.hasNext()) {
                    n2 = -1;
                    break;
                }
                Lesson current = ((FavoriteLesson) iterator2.next()).getLesson();
                // areEqual treats two nulls as equal, so a lesson with a null id matches the first
                // row whose lesson or id is null.
                if (Intrinsics.areEqual(current != null ? current.getId() : null, lesson.getId())) {
                    break;
                }
                n2++;
            }
            // The row is removed before the server call, so the list does not wait for the
            // network. A lesson that is not in the list removes no row.
            if (n2 != -1) {
                mutableLessons.remove(n2);
                adapter.lessons = lessons;
                // Example: removing the row at position 3 reports one removed item starting at 3.
                adapter.notifyItemRangeRemoved(n2, 1);
            }
            // With no rows left, setLoading(true) switches to the empty state.
            if (PelmeTroPresenterImpl.access$getAdapter$p(this.presenter).lessons.isEmpty()) {
                this.presenter.view.setLoading(true);
            }
            String id = lesson.getId();
            // Without an id no request is sent, though the row may already be gone from the list.
            if (id != null) {
                PelmeTroViewModel viewModel = this.presenter.viewModel;
                io.reactivex.disposables.Disposable disposable = viewModel.userController.removeFavoriteLesson(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(NoOpDeleteConsumer.INSTANCE, new ErrorSignalConsumer<>(viewModel));
                viewModel.addDisposable(disposable);
            }
        }
        return Unit.INSTANCE;
    }

    public RemoveFavoriteLessonAction(PelmeTroPresenterImpl presenter) {
        // Arity 2, matching Function2.
        super(2);
        this.presenter = presenter;
    }

}
