/*
 * A collapsible multi-choice dropdown that inflates the dropdown_with_list layout, reads title
 * visibility from styled attributes and, on bind, shows a summary row of the selected titles above
 * a non-scrolling RecyclerView of checkbox items. The summary row is a CheckboxWithText with its
 * checkbox hidden, inserted as the first child of dropdownList. Its text comes from selectedText,
 * which bind computes from the items' isSelected flags. toggle flips expanded, animates the
 * container toward contentHeight, rotates the icon, and hides or shows the summary row,
 * relabelling it on each collapse. Views are fetched through getCachedView.
 */
package com.belriria.classroom.view.custom.dropdown

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belriria.classroom.R
import com.belriria.classroom.model.CheckboxWithTextItem
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText
import com.belriria.network.entities.CheckboxItemData

import app.resources.ids.StyleableIds
import app.resources.ids.ViewIds
import app.ui.animation.CallbackAnimatorListener
import app.ui.animation.DualAnimationListener
import app.ui.animation.HeightAnimatorListener
import app.view.dropdown.CheckboxAdapter
import app.view.dropdown.DropDownWithCheckboxLayoutListener

class DropDownWithCheckboxList(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    /**
     * Lazily created by getCachedView and never cleared, so each id resolves to the first view
     * found.
     */
    var viewCache: HashMap<Int, View>? = null
    @JvmField
    var contentHeight = 0
    var expanded = false

    /**
     * Empty until bind replaces it with the data set.
     */
    var items: List<CheckboxItemData> = listOf()
    var adapter: CheckboxAdapter? = null
    /**
     * Comma-joined titles of the items selected at bind time. This class assigns it only in bind,
     * and toggle reads it on every collapse to relabel the summary row.
     */
    var selectedText = ""

    init {
        View.inflate(context, R.layout.dropdown_with_list, this)
        setAttributes(attrs)
    }

    /**
     * clickable decides whether taps toggle the list, and expandable is passed unchanged to
     * CheckboxAdapter. Each call inserts a new summary row at index 0 and adds another
     * RecyclerView and layout listener.
     */
    fun bind(
        dataSet: List<CheckboxItemData>,
        title: String?,
        clickable: Boolean = true,
        expandable: Boolean = false
    ) {
        // With clickable false, no click listeners are set, so tapping never opens the list and
        // the icon is only tinted light gray.
        if (clickable) {
            getCachedView(ViewIds.dropdownIconContainer)
                ?.setOnClickListener {
                    toggle(this)
                }
            getCachedView(ViewIds.expandClickTrap)?.setOnClickListener {
                // performClick first runs any click listener set on the dropdown itself, and then
                // the list toggles.
                performClick()
                toggle(this)
            }
        } else {
            (getCachedView(ViewIds.dropdownIcon) as ImageView)
                .drawable.setTint(
                    ContextCompat.getColor(context, R.color.colorLightGray)
                )
        }

        items = dataSet
        (getCachedView(ViewIds.title) as TextView?)?.text = title

        val checkBox = CheckboxWithText(context, null).apply {
            setCheckBoxVisibility(false)
            // This local builder shadows the selectedText property, which is why the property is
            // written through the qualified this.
            val selectedText: StringBuilder = StringBuilder()
            // Selected titles are joined with ", ": if "A" and "B" are both selected, the label is
            // "A, B". With no selection the label shows the please_select_classroom hint.
            this@DropDownWithCheckboxList.items.forEach { item ->
                if (item.isSelected) {
                    // The separator goes before every title except the first.
                    if (selectedText.isNotEmpty()) selectedText.append(", ")
                    selectedText.append(item.itemTitle)
                }
            }
            this@DropDownWithCheckboxList.selectedText = selectedText.toString()
            // The item is built with null as its first argument and, as its label, either the
            // joined titles or the hint.
            this.bind(
                CheckboxWithTextItem(
                    null,
                    if (selectedText.isEmpty()) context.resources.getString(R.string.please_select_classroom) else selectedText.toString()
                )
            )
        }

        (getCachedView(ViewIds.dropdownList) as LinearLayout?)?.addView(checkBox, 0)

        val recyclerView = RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Turning off vertical scrolling on the layout manager keeps the RecyclerView from
            // scrolling by itself.
            layoutManager = object : LinearLayoutManager(this@DropDownWithCheckboxList.context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically() = false
            }
            // As in the block above, the bare adapter here is the RecyclerView's, so the
            // dropdown's field is set through the qualified this and then reused.
            this@DropDownWithCheckboxList.adapter = CheckboxAdapter(dataSet, expandable)
            adapter = this@DropDownWithCheckboxList.adapter
        }

        (getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.addView(recyclerView)
        (getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.viewTreeObserver?.addOnGlobalLayoutListener(
            DropDownWithCheckboxLayoutListener(this)
        )
        (getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.requestLayout()
    }

    companion object {

        /**
         * Expands or collapses the item list: animates the container height and
         * rotates the dropdown icon. When collapsing, the summary row shows the
         * selected titles or a hint if nothing is selected.
         */
        @JvmStatic
        fun toggle(dropdown: DropDownWithCheckboxList) {
            // Collapse when open: height runs from contentHeight to 0, the icon turns from 180
            // back to 0 about its centre, and the summary row returns; every duration is 100 ms.
            if(dropdown.expanded) {
                val containerView = dropdown.getCachedView(ViewIds.expandableItemContainer) as LinearLayout?
                val heightAnimator = ValueAnimator.ofInt(dropdown.contentHeight, 0).setDuration(100).apply {
                    addUpdateListener(HeightAnimatorListener(containerView))
                    addListener(CallbackAnimatorListener({}, {}))
                }
                AnimatorSet().apply {
                    playTogether(heightAnimator)
                    start()
                }
                val iconView = dropdown.getCachedView(ViewIds.dropdownIcon) as ImageView
                val rotate = RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    fillAfter = true
                    setAnimationListener(DualAnimationListener({}, {}))
                }
                // The androidx get(0) throws IndexOutOfBoundsException if dropdownList has no
                // children, so this relies on the summary row that bind inserts.
                iconView.startAnimation(rotate)
                (dropdown.getCachedView(ViewIds.dropdownList) as LinearLayout?)?.get(0)?.let {
                    (it as? CheckboxWithText)?.apply {
                        visibility = View.VISIBLE
                    }
                }
                dropdown.expanded = false
                dropdown.getCachedView(ViewIds.expandClickTrap)?.apply {
                    // The click trap is back while closed, so a tap on the collapsed area reopens
                    // the list.
                    visibility = View.VISIBLE
                }
                ((dropdown.getCachedView(ViewIds.dropdownList) as LinearLayout).getChildAt(0) as? CheckboxWithText)?.apply {
                    // The label is rebuilt from selectedText on each collapse: an empty value
                    // shows the please_select_classroom hint, otherwise text like "A, B". The
                    // non-null cast to LinearLayout above throws if dropdownList is not found.
                    if (dropdown.selectedText.isEmpty()) {
                        setLabel(dropdown.context.resources.getString(
                                R.string.please_select_classroom
                        ))
                    } else {
                        setLabel(dropdown.selectedText)
                    }
                }
            } else {
                (dropdown.getCachedView(ViewIds.dropdownList) as LinearLayout?)?.get(0)?.let {
                    (it as? CheckboxWithText)?.apply {
                        // The summary row is hidden before the height animation starts, so it is
                        // gone for the whole opening.
                        visibility = View.GONE
                    }
                }
                // Heights rise from 0 to contentHeight; with contentHeight 240, the update
                // listener receives values climbing to 240 over 100 ms.
                val containerView = dropdown.getCachedView(ViewIds.expandableItemContainer) as LinearLayout?
                val heightAnimator = ValueAnimator.ofInt(0, dropdown.contentHeight).setDuration(100).apply {
                    addUpdateListener(HeightAnimatorListener(containerView))
                    addListener(CallbackAnimatorListener({}, {}))
                }
                AnimatorSet().apply {
                    playTogether(heightAnimator)
                    start()
                }
                val iconView = dropdown.getCachedView(ViewIds.dropdownIcon) as ImageView
                val rotate = RotateAnimation(0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    // fillAfter holds the icon at 180 degrees for as long as the list stays open.
                    fillAfter = true
                    setAnimationListener(DualAnimationListener({}, {}))
                }
                iconView.startAnimation(rotate)
                dropdown.expanded = true
                dropdown.getCachedView(ViewIds.expandClickTrap)?.apply {
                    // The trap is hidden while open, so closing goes through the icon container.
                    visibility = View.GONE
                }
            }
        }

    }

    /**
     * Index 0 is read as a boolean defaulting to true, so the title shows unless the attribute
     * says otherwise. recycle runs in finally, even when reading throws.
     */
    private fun setAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.DropDownWithCheckboxList,
            0, 0).apply {
            try {
                setTitleVisibility(getBoolean(0, true))
            } finally {
                recycle()
            }
        }
    }

    /**
     * A hidden title uses GONE rather than INVISIBLE, so it frees its space in the layout.
     */
    private fun setTitleVisibility(isVisible: Boolean) {
        if(isVisible) {
            (getCachedView(ViewIds.title) as TextView?)?.visibility = View.VISIBLE
        } else {
            (getCachedView(ViewIds.title) as TextView?)?.visibility = View.GONE
        }
    }

    /** Looks up a child view by id, caching the result. */
    fun getCachedView(id: Int): View? {
        // The first request for an id runs findViewById and stores the result; later requests for
        // that id come from the map.
        if(viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![id] ?: findViewById<View>(id).apply {
            viewCache!![id] = this
        }
    }

}
