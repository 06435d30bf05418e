/*
 * Feeds a list of DropDownModel entries to a list widget. Each row is a DropDownItemView bound to
 * its model and the shared selection listener, and only the last row is built with its divider
 * hidden.
 */
package app.chat.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valvolor.chat.model.common.DropDownModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownAdapter extends BaseAdapter {
	public final Context context;
	public final List<DropDownModel> items;
	public final DropDownMenu.DropDownSelectionListener callback;

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from each model's own id field rather than from its position.
		return (long)(this.items.get(position)).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
		
		// A new row view is built on each call. The flag is true only for the last index, so with
		// three items only position 2 hides its divider. The trailing 2 has no 4 bit, so the flag
		// is kept.
		DropDownItemView view = new DropDownItemView(this.context, (AttributeSet)null, position == kotlin.collections.CollectionsKt.getLastIndex(items), 2);
		view.bind(this.items.get(position), this.callback);
		return (View)view;
	}

	public DropDownAdapter(Context context, List<DropDownModel> items, DropDownMenu.DropDownSelectionListener callback) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(items, "items");
		Intrinsics.checkNotNullParameter(callback, "callback");
		this.context = context;
		this.items = items;
		this.callback = callback;
	}
}
