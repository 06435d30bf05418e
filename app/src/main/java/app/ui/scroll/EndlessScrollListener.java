package app.ui.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final int startingPage = 1;
    public int visibleThreshold = 2;
    public int currentPage = 1;
    public int previousTotal = 1;
    public boolean loading = true;
    public Function0<Unit> loadMoreCallback = null;
    public LinearLayoutManager layoutManager;

    /**
     * Constructor
     *
     * @param layoutManager      مدیریت چیدمان ریسایکلر
     * @param loadMoreCallback   استفاده نمی‌شود؛ تابع بازگشت همیشه null است
     * @param visibleThreshold    استفاده نمی‌شود؛ آستانه همیشه 2 است
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager, Function0<Unit> loadMoreCallback, int visibleThreshold) {
        super();
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");

        // بازگشت به تابع بارگذاری بیشتر
        Function0<Unit> callback = loadMoreCallback;
        if (callback != null) {
            callback.invoke();
        }

        // تنظیم صفحه شروع و بررسی وضعیت بارگذاری
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // A shrinking list, as after a refresh, restarts paging at page 1. An empty list then
        // waits for its first items.
        if (totalItemCount < previousTotal) {
            currentPage = startingPage;
            previousTotal = totalItemCount;

            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // loading stays true until the item count grows past the last count seen, so each load
        // triggers at most one page.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: with 20 items and a threshold of 2, the next page is requested at last visible
        // position 19, since 19 + 2 > 20, but not at 18.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The page number rises before onLoadMore, so the first call receives page 2.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, recyclerView);
            loading = true;
        }
    }

    /**
     * بررسی و بارگذاری بیشتر
     *
     * @param currentPage      صفحه فعلی
     * @param totalItemCount   تعداد کلیه آیتم‌های ریسایکلر
     * @param recyclerView     ریسایکلر مورد بررسی
     */
    public abstract void onLoadMore(int currentPage, int totalItemCount, RecyclerView recyclerView);
}
