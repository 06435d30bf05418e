/*
 * Reports a failed remove-favorite request by posting its Throwable to the view model's
 * errorLiveData, as AddFavoriteErrorConsumer does for adding.
 */
package app.classroom.launcher;

import io.reactivex.functions.Consumer;

public final class RemoveFavoriteErrorConsumer<T> implements Consumer {

    public final LessonsViewModel viewModel;

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        this.viewModel.errorLiveData.setValue(it);
    }

    public RemoveFavoriteErrorConsumer(LessonsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
