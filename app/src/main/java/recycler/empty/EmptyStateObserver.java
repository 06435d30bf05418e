/*
 * Switches between a list and its separate empty view whenever the adapter reports a full data
 * change. Only onChanged is overridden, so range insert or remove notifications do not update
 * visibility.
 */
package recycler.empty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.classroom.view.custom.recyclerview.RecyclerViewEmptySupport;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerViewEmptySupport recyclerView;

    public EmptyStateObserver(RecyclerViewEmptySupport recyclerViewEmptySupport) {
        this.recyclerView = recyclerViewEmptySupport;
    }

    @Override
    public void onChanged() {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            // Show the empty view instead of the list when the item count hits the limit
            if (adapter.getItemCount() == this.recyclerView.getEmptyStateItemCountLimit()) {
                View listEmptyView = this.recyclerView.getListEmptyView();
                // With no empty view set, the list keeps its current visibility and the method
                // returns early.
                if (listEmptyView != null) {
                    listEmptyView.setVisibility(0);
                    this.recyclerView.setVisibility(8);
                }
                return;
            }
            // Any other count hides the empty view, if present, and always shows the list (0 is
            // View.VISIBLE).
            View listEmptyView2 = this.recyclerView.getListEmptyView();
            if (listEmptyView2 != null) {
                listEmptyView2.setVisibility(8);
            }
            this.recyclerView.setVisibility(0);
        }
    }
}
