/*
 * Reports a failed add-favorite request by posting its Throwable to the view model's
 * errorLiveData, where the screen can pick it up.
 */
package app.classroom.launcher;

import io.reactivex.functions.Consumer;

public final class AddFavoriteErrorConsumer<T> implements Consumer {

    public final LessonsViewModel viewModel;

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        viewModel.errorLiveData.setValue(it);
    }

    public AddFavoriteErrorConsumer(LessonsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
