/*
 * Handles a successful lesson-page response. It works out whether more pages remain, hands the
 * page to the consumer the fetch was given, and stores the grown list and the hasMoreItem flag in
 * the view model's state. The stored favoriteList is the running total that the next page's count
 * starts from.
 */
package app.pelmetro.presenter;

import com.belriria.network.entities.response.FavoriteLesson;
import com.belriria.network.entities.response.PelmeTroResponse;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.EmptyList;

public final class FetchLessonsSuccessConsumer<T>
implements io.reactivex.functions.Consumer {
    public final PelmeTroViewModel viewModel;
    public final io.reactivex.functions.Consumer resultConsumer;
    public final io.reactivex.functions.Consumer pageConsumer;

    @Override
    public void accept(Object value) throws Exception {
        PelmeTroResponse response = (PelmeTroResponse) value;
        PelmeTroViewState current = this.viewModel.stateLiveData.getValue();
        List favoriteList;
        // A missing state or list counts as zero lessons loaded.
        if (current == null || (favoriteList = current.favoriteList) == null) {
            favoriteList = kotlin.collections.CollectionsKt.emptyList();
        }
        // A first page (fetched without a page consumer) starts the stored list again; a next
        // page is added to it.
        if (this.pageConsumer == null) {
            favoriteList = kotlin.collections.CollectionsKt.emptyList();
        }
        int size = favoriteList.size();
        List<FavoriteLesson> result = response.getResult();
        int loadedCount = size + (result != null ? result.size() : 0);
        Integer total = response.getTotal();
        // Example: 20 stored lessons plus a page of 20 against a total of 45 give 40 < 45, so more
        // pages remain; a next page of 5 gives 45 < 45, which is false. A null total counts as 0,
        // so hasMoreItem is false.
        boolean hasMoreItem = loadedCount < (total != null ? total.intValue() : 0);
        io.reactivex.functions.Consumer resultConsumer = this.resultConsumer;
        if (resultConsumer != null) {
            // The raw result is handed on, so it may be null when the response carries none.
            resultConsumer.accept(response.getResult());
        }
        io.reactivex.functions.Consumer pageConsumer = this.pageConsumer;
        if (pageConsumer != null) {
            pageConsumer.accept(response.getResult());
        }
        androidx.lifecycle.MutableLiveData<PelmeTroViewState> state = this.viewModel.stateLiveData;
        PelmeTroViewState latest = state.getValue();
        PelmeTroViewState updated;
        if (latest != null) {
            List<FavoriteLesson> result1 = response.getResult();
            // Mask 1 keeps the current isLoading. hasMoreItem comes from this response, and the
            // stored list holds every page loaded so far, so the count above stays right on later
            // pages.
            updated = PelmeTroViewState.copy$default(latest, false, hasMoreItem,
                    kotlin.collections.CollectionsKt.plus((java.util.Collection<FavoriteLesson>) favoriteList, result1 != null ? result1 : kotlin.collections.CollectionsKt.<FavoriteLesson>emptyList()), 1);
        } else {
            // With no current state no new state is built, and the LiveData is set to null.
            updated = null;
        }
        state.setValue(updated);
    }

    public FetchLessonsSuccessConsumer(PelmeTroViewModel pelmeTroViewModel, io.reactivex.functions.Consumer resultConsumer, io.reactivex.functions.Consumer pageConsumer) {
        this.viewModel = pelmeTroViewModel;
        this.resultConsumer = resultConsumer;
        this.pageConsumer = pageConsumer;
    }
}
