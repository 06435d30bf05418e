package com.belriria.classroom.view.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.empty.EmptyStateObserver

class RecyclerViewEmptySupport(context: Context, attrs: AttributeSet): RecyclerView(context, attrs) {

    /**
     * View to be shown when the list is empty.
     */
    var listEmptyView: View? = null

    /**
     * Maximum amount of items to show empty view if empty.
     */
    var emptyStateItemCountLimit: Int = 0

    private val emptyObserver = EmptyStateObserver(this)

    /**
     * Flag indicating whether the event observer has been registered to the adapter.
     */
    private var adapterObserverRegistered: Boolean = false

    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapterObserverRegistered) {
            this.adapter?.unregisterAdapterDataObserver(emptyObserver)
            adapterObserverRegistered = false
        }
        super.setAdapter(adapter)
        // The observer is moved from the previous adapter to the current one, if any.
        if (!adapterObserverRegistered && adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver)
            adapterObserverRegistered = true
        }

        // Swapping adapters raises no data event, so the empty state is recomputed here directly.
        emptyObserver.onChanged()
    }

}
