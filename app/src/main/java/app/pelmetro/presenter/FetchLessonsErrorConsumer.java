/*
 * Handles a failed lesson-page request started by the view model's fetch. Every error is posted to
 * the error LiveData. An HttpException also sends null to whichever of the two consumers the fetch
 * was given, and marks the stored state as having no more items.
 */
package app.pelmetro.presenter;

import androidx.lifecycle.MutableLiveData;

public final class FetchLessonsErrorConsumer<T>
implements io.reactivex.functions.Consumer {
    public final PelmeTroViewModel viewModel;
    /**
     * The presenter's first-page fetch sets this and leaves pageConsumer null.
     */
    public final io.reactivex.functions.Consumer resultConsumer;
    /**
     * The scroll listener's next-page fetch sets this and leaves resultConsumer null.
     */
    public final io.reactivex.functions.Consumer pageConsumer;

    @Override
    public void accept(Object value) throws Exception {
        Throwable throwable = (Throwable) value;
        if (throwable instanceof retrofit2.HttpException) {
            // On this error the callers get no result and paging stops.
            io.reactivex.functions.Consumer resultConsumer = this.resultConsumer;
            PelmeTroViewState none = null;
            if (resultConsumer != null) {
                resultConsumer.accept(null);
            }
            io.reactivex.functions.Consumer pageConsumer = this.pageConsumer;
            if (pageConsumer != null) {
                pageConsumer.accept(null);
            }
            androidx.lifecycle.MutableLiveData<PelmeTroViewState> state = this.viewModel.stateLiveData;
            PelmeTroViewState current = state.getValue();
            // Mask 4 keeps the stored list and takes isLoading false and hasMoreItem FALSE from
            // the arguments, so the scroll listener asks for no further page. A null state stays
            // null.
            state.setValue(current != null ? PelmeTroViewState.copy$default(current, false, Boolean.FALSE, null, 4) : none);
        }
        this.viewModel.errorLiveData.setValue(throwable);
    }

    public FetchLessonsErrorConsumer(PelmeTroViewModel pelmeTroViewModel, io.reactivex.functions.Consumer resultConsumer, io.reactivex.functions.Consumer pageConsumer) {
        this.viewModel = pelmeTroViewModel;
        this.resultConsumer = resultConsumer;
        this.pageConsumer = pageConsumer;
    }
}
