/*
 * Shows a list of checkbox items in a RecyclerView, inflating one checkbox row per item and
 * binding it with the adapter's showCheckboxes flag and mode. Each row gets a
 * CheckboxSelectionHandler that writes selection changes back into the shared items list.
 * setAllDisabled marks the selected items disabled or enabled and rebinds every row. Binding then
 * turns a row's clicks off exactly when its item is both selected and disabled.
 */
package app.view.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import app.dialog.mode.DialogMode;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText;
import com.belriria.network.entities.CheckboxItemData;

import java.util.ArrayList;
import java.util.List;

public final class CheckboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The backing list, reached by CheckboxSelectionHandler through each holder; it must not be
     * null, as getItemCount reads its size.
     */
    public List<? extends CheckboxItemData> items;
    public boolean showCheckboxes;
    public DialogMode mode;

    // The mode is left unset by this constructor only when the mask requests the default.
    public CheckboxAdapter(List list, boolean z, DialogMode dialogMode, int i) {
        this(list, z, (i & 4) != 0 ? null : dialogMode);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is ignored.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checkbox_with_text_item, viewGroup, false);
        return new CheckboxViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders of any other type are left unbound.
        CheckboxViewHolder viewHolder = (CheckboxViewHolder) (!(holder instanceof CheckboxViewHolder) ? null : holder);
        if (viewHolder != null) {
            CheckboxItemData checkboxItemData = this.items.get(i);
            // Rows fill the parent's width; the first row has no top margin so spacing appears
            // only between rows, and every row gets the same fixed height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            if (i != 0) {
                View view = viewHolder.itemView;
                Context context = view.getContext();
                layoutParams.setMargins(0, kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._14sdp)), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            View view2 = viewHolder.itemView;
            Context context2 = view2.getContext();
            layoutParams.height = kotlin.math.MathKt.roundToInt(context2.getResources().getDimension(R.dimen._20sdp));
            view2 = viewHolder.itemView;
            view2.setLayoutParams(layoutParams);
            view2 = viewHolder.itemView;
            CheckboxWithText checkboxWithText = (CheckboxWithText) view2.findViewById(ViewIds.checkboxItem);
            if (checkboxWithText != null) {
                CheckboxAdapter adapter = viewHolder.adapter;
                // The handler receives the item the checkbox reports and finds the matching entry
                // in the adapter's list by id.
                checkboxWithText.bind(checkboxItemData, adapter.showCheckboxes, adapter.mode, new CheckboxSelectionHandler(viewHolder), null);
            }
            CheckboxWithText checkboxView;
            // Recycled rows keep the clickDisabled value of the item they showed before, so every
            // path sets it: true only when the item is both selected and disabled, false
            // otherwise.
            if (checkboxItemData.isSelected()) {
                boolean disabled = checkboxItemData.isDisabled();
                View view3 = viewHolder.itemView;
                if (disabled) {
                    checkboxView = (CheckboxWithText) view3.findViewById(ViewIds.checkboxItem);
                    if (checkboxView != null) {
                        checkboxView.clickDisabled = true;
                    }
                    return;
                }
                checkboxView = (CheckboxWithText) view3.findViewById(ViewIds.checkboxItem);
                if (checkboxView != null) {
                    checkboxView.clickDisabled = false;
                    return;
                }
                return;
            }
            view2 = viewHolder.itemView;
            checkboxView = (CheckboxWithText) view2.findViewById(ViewIds.checkboxItem);
            if (checkboxView != null) {
                checkboxView.clickDisabled = false;
            }
        }
    }

    /**
     * Only selected items change, and unselected ones keep their disabled flag. With A selected
     * and B not, passing true disables only A, and the full rebind then blocks clicks on A's row.
     */
    public final void setAllDisabled(boolean z) {
        Iterable<? extends CheckboxItemData> iterable = this.items;
        ArrayList<CheckboxItemData> arrayList = new ArrayList<>();
        for (CheckboxItemData next : iterable) {
            if (next.isSelected()) {
                arrayList.add(next);
            }
        }
        for (CheckboxItemData checkboxItemData : arrayList) {
            checkboxItemData.setDisabled(z);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves the mode null.
     */
    public CheckboxAdapter(List<? extends CheckboxItemData> list, boolean z) {
        this(list, z, null);
    }

    public CheckboxAdapter(List<? extends CheckboxItemData> list, boolean z, DialogMode dialogMode) {
        this.items = list;
        this.showCheckboxes = z;
        this.mode = dialogMode;
    }

    public final class CheckboxViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to.
        final CheckboxAdapter adapter = CheckboxAdapter.this;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
        }
    }
}
