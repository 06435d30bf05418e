/*
 * Forwards a click on a drop-down row to the adapter's item click callback, passing the item the
 * row was created with rather than reading it at click time.
 */
package app.view.dropdown;

import android.view.View;

import com.belriria.network.entities.DropDownItemData;

public final class DropDownItemClickListener implements android.view.View.OnClickListener {
    public final DropDownAdapter.DropDownViewHolder owner;
    public final DropDownItemData itemData;

    public DropDownItemClickListener(DropDownAdapter.DropDownViewHolder dropDownViewHolder, DropDownItemData dropDownItemData) {
        this.owner = dropDownViewHolder;
        this.itemData = dropDownItemData;
    }

    @Override
    public final void onClick(View view) {
        this.owner.adapter.onItemClickCallback.invoke(this.itemData);
    }
}
