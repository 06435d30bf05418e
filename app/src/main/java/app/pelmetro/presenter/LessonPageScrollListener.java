/*
 * Loads the next page of favorite lessons as the list nears its end. The adapter's isLoading flag
 * is raised first. The view model's hasMoreItem then decides between two paths: make a next-page
 * fetch, whose rows AppendLessonPageConsumer adds, or undo the page step and lower the loading
 * flag again.
 */
package app.pelmetro.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.scroll.EndlessScrollListener;

public final class LessonPageScrollListener
extends EndlessScrollListener {
    public final PelmeTroPresenterImpl presenter;

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
        PelmeTroPresenterImpl.access$getAdapter$p(this.presenter).isLoading = true;
        PelmeTroViewState state = this.presenter.viewModel.stateLiveData.getValue();
        Boolean hasMoreItem;
        boolean bl2;
        // A missing state or a null flag counts as no more items.
        if (state != null && (hasMoreItem = state.hasMoreItem) != null) {
            bl2 = hasMoreItem;
        } else {
            bl2 = false;
        }
        if (bl2) {
            PelmeTroPresenterImpl presenter = this.presenter;
            // Mask 2 leaves the result consumer null, so the success consumer adds to the stored
            // list. Example: listener page 2 asks the server for page 1, which follows the
            // presenter's page 0.
            PelmeTroViewModel.fetchPelmeTro$default(presenter.viewModel, page - 1, null, new AppendLessonPageConsumer<>(presenter), 2);
        } else {
            // No page was asked for, so the page count goes back (the first layout of the placeholder row
            // comes here before the first page, which would otherwise skip page 1).
            this.currentPage--;
            PelmeTroPresenterImpl.access$getAdapter$p(this.presenter).isLoading = false;
            // Posting runs the refresh on a later turn of the main thread, not inside this scroll
            // callback. RecyclerView does not allow data change notices during a layout pass, and
            // scroll callbacks can run inside one.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public final void run() {
                    PelmeTroPresenterImpl.access$getAdapter$p(LessonPageScrollListener.this.presenter).notifyDataSetChanged();
                }
            });
        }
    }

    public LessonPageScrollListener(PelmeTroPresenterImpl presenter, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager2, null, 2);
        this.presenter = presenter;
    }

}
