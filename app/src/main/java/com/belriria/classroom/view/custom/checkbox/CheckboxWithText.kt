/*
 * Shows a checkbox row from checkbox_with_text that is driven either by a bound CheckboxItemData
 * or by plain text from configure. It toggles on taps anywhere on its root and reports each tap.
 * bind and configure set the label and the starting state without notifying. A tap goes through
 * setChecked with notification: it writes the state back into itemData, calls the item and boolean
 * callbacks, and posts a CheckBoxWithTextToggleEvent on the EventBus. A line count read from XML
 * once in init sets the label's maxLines and constraints.
 */
package com.belriria.classroom.view.custom.checkbox

import androidx.core.widget.TextViewCompat
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.resources.ids.StyleableIds
import app.resources.ids.ViewIds
import app.dialog.mode.DialogMode
import app.eventbus.EventBus
import com.belriria.classroom.R
import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent
import com.belriria.network.entities.CheckboxItemData
import kotlin.math.roundToInt

class CheckboxWithText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var checked: Boolean = false
    var itemData: CheckboxItemData? = null
    var styleConfig: DialogMode? = null
    var highlighted = false
    var onCheckedChanged: ((Boolean) -> Unit)? = null
    var onItemToggled: ((CheckboxItemData) -> Unit)? = null
    @JvmField
    var clickDisabled = false
    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.checkbox_with_text, this)

        // A tap on the root flips the state and notifies, unless clickDisabled is set.
        clickListener = OnClickListener {
            if(!clickDisabled) {
                if (checked) setChecked(false, true)
                else setChecked(true, true)
            }
        }
        setCheckBoxOnClickListener(clickListener!!)
        // Runs after inflation, because setLineCount changes views of the inflated layout.
        setAttributes(attrs)
    }

    // The (context, attrs, defaults mask) form Java callers use: bit 2 of the mask leaves attrs out.
    constructor(context: Context, attrs: AttributeSet?, mask: Int) : this(context, if (mask and 2 != 0) null else attrs)

    @JvmOverloads
    fun bind(
        checkboxItemData: CheckboxItemData,
        highlighted: Boolean = false,
        styleConfig: DialogMode? = null,
        onItemToggled: ((CheckboxItemData) -> Unit)? = null,
        textStyle: Int? = null
    ) {
        // bind replaces onItemToggled, styleConfig, highlighted and itemData, but keeps any
        // onCheckedChanged set earlier by configure.
        this.onItemToggled = onItemToggled
        this.styleConfig = styleConfig
        this.highlighted = highlighted
        itemData = checkboxItemData
        applyLabel(checkboxItemData.itemTitle ?: "", textStyle)
        // Passing false applies isSelected without firing the callbacks or the event, so binding a
        // reused view reports nothing.
        setChecked(checkboxItemData.isSelected, false)
    }

    companion object {
        /**
         * bind with Kotlin's defaults, in the (view, arguments..., mask) form Java callers use: each
         * set bit of the mask (2, 4, 8, 16 for the four optional arguments) takes that default.
         */
        @JvmStatic
        fun bind(
            view: CheckboxWithText,
            checkboxItemData: CheckboxItemData,
            highlighted: Boolean,
            styleConfig: DialogMode?,
            onItemToggled: ((CheckboxItemData) -> Unit)?,
            textStyle: Int?,
            mask: Int
        ) = view.bind(
            checkboxItemData,
            if (mask and 2 != 0) false else highlighted,
            if (mask and 4 != 0) null else styleConfig,
            if (mask and 8 != 0) null else onItemToggled,
            if (mask and 16 != 0) null else textStyle
        )
    }

    fun configure(
        text: String,
        checked: Boolean = false,
        highlighted: Boolean = false,
        textStyle: Int? = null,
        onCheckedChanged: ((Boolean) -> Unit)? = null
    ) {
        // configure leaves itemData, onItemToggled and styleConfig as they were. On a view that
        // was bound earlier, a later tap still writes to and reports that item.
        this.highlighted = highlighted
        this.onCheckedChanged = onCheckedChanged
        applyLabel(text, textStyle)
        setChecked(checked, false)
    }

    fun setChecked(checked: Boolean, shouldNotify: Boolean) {
        this.checked = checked
        // The item object itself is changed, so anything else holding it sees the new isSelected.
        itemData?.isSelected = checked
        setIndicatorVisibility(if (this.checked) View.VISIBLE else View.GONE)
        if (shouldNotify) {
            // On notify the order is: the item callback (only when itemData is set), then the
            // boolean callback, then the bus event carrying the current itemData, styleConfig and
            // highlighted.
            itemData?.let { onItemToggled?.invoke(it) }
            onCheckedChanged?.invoke(checked)

            EventBus.post(CheckBoxWithTextToggleEvent(checked, itemData, styleConfig, highlighted))
        }
    }

    private fun setAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.CheckBoxWithText,
            0, 0
        )
        try {
            // Index 0 of the styleable array is read as the line count, and it defaults to 1 when
            // the attribute is absent.
            val lineCount = typedArray.getInteger(0, 1)
            setLineCount(lineCount)
        } finally {
            // recycle runs in finally, so the TypedArray is released even if applying the count
            // throws.
            typedArray.recycle()
        }
    }

    private fun setCheckBoxOnClickListener(checkBoxListener: View.OnClickListener) {
        findViewById<ConstraintLayout>(ViewIds.radioButtonRoot)?.setOnClickListener(checkBoxListener)
    }

    private fun setIndicatorVisibility(visibility: Int) {
        findViewById<FrameLayout >(ViewIds.checkedIndicator)?.visibility = visibility
    }

    private fun setLineCount(lineCount: Int) {
        // A count of 1 truncates with an ellipsis at the end. Counts above 1 rearrange the
        // constraints. A count of 0 or less only sets maxLines.
        if (lineCount == 1) {
            findViewById<TextView>(ViewIds.checkBoxText)?.ellipsize = TextUtils.TruncateAt.END
        }
        if (lineCount > 1) {
            // Drop the bottom constraints and pin the label's top to the checkbox's top
            val constraintSet = ConstraintSet()
            // The set is cloned from the live layout so that the other constraints survive
            // applyTo.
            constraintSet.clone(findViewById<ConstraintLayout>(ViewIds.radioButtonRoot))
            constraintSet.clear(R.id.checkBoxText, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.checkBox, ConstraintSet.BOTTOM)
            constraintSet.connect(
                R.id.checkBoxText, ConstraintSet.TOP,
                R.id.checkBox, ConstraintSet.TOP
            )
            constraintSet.applyTo(findViewById<ConstraintLayout>(ViewIds.radioButtonRoot))
        }
        findViewById<TextView>(ViewIds.checkBoxText)?.maxLines = lineCount
    }

    private var viewCache: HashMap<Int, View>? = null

    // Looks up child views by id, caching each view found.
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // Only views that are found get cached, so an absent id is looked up again on each call.
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }

    fun getCheckboxItemDataId(): String? {
        // Returns null when no item has been bound.
        return itemData?.itemId
    }

    fun getLabelText(): String {
        return findViewById<TextView>(ViewIds.checkBoxText)?.text.toString()
    }

    /**
     * The style is applied before the text, and null falls back to RobotoMedium14MiddleGray. bind,
     * configure and setLabel pass their textStyle, so they replace any style set by setTextAppearance.
     */
    fun applyLabel(text: String, textStyle: Int?) {
        TextViewCompat.setTextAppearance(
            findViewById<TextView>(ViewIds.checkBoxText),
            textStyle ?: R.style.RobotoMedium14MiddleGray
        )
        findViewById<TextView>(ViewIds.checkBoxText)?.text = text
    }

    fun setLabel(text: String, textStyle: Int? = null) {
        applyLabel(text, textStyle)
    }

    fun setCheckBoxVisibility(isVisible: Boolean) {
        if (isVisible) {
            findViewById<FrameLayout>(ViewIds.checkBox)?.visibility = View.VISIBLE
            // Showing the box makes the root clickable; hiding it does not undo that.
            findViewById<ConstraintLayout>(ViewIds.radioButtonRoot)?.isClickable = true
        } else {
            findViewById<FrameLayout>(ViewIds.checkBox)?.visibility = View.GONE
        }
    }

    fun setErrorState(isError: Boolean) {
        val context = context
        // There is no safe call here, so the checkBox frame must exist. A background that is not a
        // GradientDrawable exits with no stroke change.
        val checkBoxBackground = findViewById<FrameLayout>(ViewIds.checkBox).background
        val gradientDrawable = (checkBoxBackground as? GradientDrawable) ?: return
        // The stroke width is the _1sdp dimension rounded to whole pixels, and it is the same for
        // both states.
        val strokeWidth = getContext().resources.getDimension(R.dimen._1sdp).roundToInt()
        if (isError) {
            gradientDrawable.setStroke(
                strokeWidth,
                ContextCompat.getColor(context, R.color.colorRed)
            )
        } else {
            gradientDrawable.setStroke(
                strokeWidth, ContextCompat.getColor(
                    context,
                    R.color.radioButtonWithTextStrokeColor
                )
            )
        }
    }

    fun setTextAppearance(textAppearanceId: Int) {
        TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.checkBoxText), textAppearanceId)
    }
}
