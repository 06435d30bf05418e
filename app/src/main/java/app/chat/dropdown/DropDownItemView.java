/*
 * One inflated drop-down row that shows a model's string resource and shows or hides its divider
 * line. The hide flag is fixed in the constructor. bind then stores the model, applies that flag
 * and sets the text, and both steps find child views through an id-to-view cache filled on first
 * lookup.
 */
package app.chat.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvolor.chat.model.common.DropDownModel;

import com.belriria.classroom.R;
import app.chat.constants.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownItemView extends FrameLayout {
	public final boolean dividerHidden;
	public DropDownModel model;
	public HashMap viewCache;

	public final void bind(DropDownModel model, DropDownMenu.DropDownSelectionListener callback) {
		Intrinsics.checkNotNullParameter(model, "model");
		Intrinsics.checkNotNullParameter(callback, "callback");
		this.model = model;
		this.setDividerVisibility(this.dividerHidden);
		TextView optionItem = (TextView)this.findCachedView(ViewIds.optionItem);
		if (optionItem != null) {
			optionItem.setText(model.stringResId);
		}
	}

	private final void setDividerVisibility(boolean hidden) {
		FrameLayout divider = (FrameLayout)this.findCachedView(ViewIds.divider);
		Intrinsics.checkNotNullExpressionValue(divider, "divider");
		// Visibility follows the field fixed at construction, so a row keeps the same divider
		// through every bind.
		divider.setVisibility(this.dividerHidden ? View.GONE : View.VISIBLE);
	}

	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		Object view = this.viewCache.get(id);
		// A null result is stored too, so a missing id is searched again on each call.
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return (View)view;
	}

	public final DropDownModel getModel() {
		return this.model;
	}

	public DropDownItemView(Context context, AttributeSet attrs, boolean hideDivider, int defStyle) {
		super(context, (AttributeSet)null);
		Intrinsics.checkNotNullParameter(context, "context");
		// Bit 4 of the mask means hideDivider takes its default value
		this.dividerHidden = (defStyle & 4) != 0 ? false : hideDivider;
		// Must come before any lookup, since bind and the divider step look for children that
		// exist only after inflation.
		inflate(context, R.layout.list_popup_item, this);
	}
}
