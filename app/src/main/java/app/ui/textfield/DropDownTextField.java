/*
 * A tappable field that keeps one selected DropDownItemData and shows its title in an inflated
 * text view; taps on the root container go to a listener the caller supplies.
 */
package app.ui.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belriria.classroom.R;
import com.belriria.network.entities.DropDownItemData;

import app.resources.ids.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownTextField extends ConstraintLayout {
    public HashMap _$_findViewCache;
    public DropDownItemData selectedItem;

    /**
     * Caches findViewById results by id; a null result is stored but looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public DropDownTextField(Context context) {
        this(context, null, 0);
    }

    public DropDownTextField(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DropDownTextField(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflates dropdown_textfield as children of this ConstraintLayout.
        View.inflate(context, R.layout.dropdown_textfield, this);
    }

    /**
     * Returns the same selectedItem as getValue.
     */
    public final DropDownItemData getItem() {
        return this.selectedItem;
    }

    public final DropDownItemData getValue() {
        return this.selectedItem;
    }

    /**
     * A null item clears both the selection and the shown text; the text appearance is left
     * unchanged because null is passed for it.
     */
    public final void setValue(DropDownItemData dropDownItemData) {
        this.selectedItem = dropDownItemData;
        String itemTitle = dropDownItemData != null ? dropDownItemData.getItemTitle() : null;
        setDisplayText(itemTitle, null);
    }

    /**
     * The listener goes on the rootContainer child, not on this view itself.
     */
    public final void setTextFieldClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.rootContainer);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Changes only what is shown and never selectedItem, so the text can differ from getValue; a
     * non-null num is applied as a text appearance style resource.
     */
    public final void setDisplayText(String str, Integer num) {
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.textField);
        if (textView != null) {
            textView.setText(str);
        }
        if (num != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) _$_findCachedViewById(ViewIds.textField), num.intValue());
        }
    }
}
