/*
 * Scroll listener for a RecyclerView that requests the next page when the last visible row nears
 * the end of the list. It reports the last visible position to an optional listener on every
 * scroll. It tracks item counts to tell when a requested page has arrived, and treats a shrinking
 * count as a reset. Page loads go through ChatPresenter.loadPage, so the concrete subclass must be
 * PaginationScrollListener.
 */
package app.ui.fade;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.attachment.ChatPresenter;
import app.chat.attachment.PaginationScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

  public int currentPage = 1;
  public Function1<? super Integer, Unit> loadMoreListener;
  public LinearLayoutManager layoutManager;
  public boolean loading = true;
  /**
   * The baseline starts at 1, matching the first page, so the first load is considered complete
   * once more than one item exists.
   */
  public int previousTotalItemCount = this.currentPage;
  public final int startingPageIndex = 1;
  /**
   * Loading starts when the last visible position plus this value exceeds the item count.
   */
  public int visibleThreshold = 2;

  public EndlessScrollListener(LinearLayoutManager layoutManager, Function1<? super Integer, Unit> loadMoreListener) {
    Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
    this.layoutManager = layoutManager;
    this.loadMoreListener = loadMoreListener;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    Intrinsics.checkNotNullParameter(recyclerView, "view");
    Function1<? super Integer, Unit> function1 = this.loadMoreListener;
    if (function1 != null) {
      // The callback runs before any paging logic, on every scroll in either direction.
      function1.invoke(this.layoutManager.findLastVisibleItemPosition());
    }
    int lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
    // The result is discarded, so this call has no effect on paging.
    this.layoutManager.findFirstVisibleItemPosition();
    int itemCount = this.layoutManager.getItemCount();
    // A shrinking count means the list was reset: paging restarts at startingPageIndex, and a list
    // holding at most the loading row waits for a load, as at the start.
    if (itemCount < this.previousTotalItemCount) {
      this.currentPage = this.startingPageIndex;
      // The baseline is kept at 1 or more; after an empty reset, for example, the next load counts
      // as arrived only when itemCount reaches 2.
      this.previousTotalItemCount = Math.max(itemCount, 1);
      if (itemCount <= 1) {
        this.loading = true;
      }
    }
    // A pending load ends once the count grows past the baseline, and the new count then becomes
    // the baseline.
    if (this.loading) {
      int previousTotal = this.previousTotalItemCount;
      if (itemCount > previousTotal) {
        this.loading = false;
        this.previousTotalItemCount = itemCount;
      }
    }
    // For example, with 20 items, position 18 gives 20, which is not more than 20, so nothing
    // loads, while position 19 gives 21 and loads the next page.
    if (!this.loading && lastVisibleItemPosition + this.visibleThreshold > itemCount) {
      int nextPage = this.currentPage + 1;
      this.currentPage = nextPage;
      // This cast throws for any subclass other than PaginationScrollListener.
      PaginationScrollListener listener = (PaginationScrollListener) this;
      ChatPresenter.loadPage(listener.presenter, nextPage);
      // Setting loading blocks further requests until the item count grows.
      this.loading = true;
    }
  }
}
