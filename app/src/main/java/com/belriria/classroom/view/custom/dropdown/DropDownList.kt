/*
 * A collapsible single-choice dropdown that inflates the dropdown_with_list layout into itself,
 * reads title visibility from styled attributes and, on bind, builds a summary row above a list of
 * items. The summary row is a DropDownTextField inserted as the first child of dropdownList, and
 * it shows the first item's title. The items go into a non-scrolling RecyclerView inside the
 * expandable container. Taps on the icon container or the click trap call toggle, which flips
 * expanded and animates height, icon rotation and alpha, using contentHeight as the open height.
 * Child views are fetched through getCachedView, which fills viewCache on first use.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belriria.classroom.R
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText
import com.belriria.network.entities.DropDownItemData

import app.resources.ids.StyleableIds
import app.resources.ids.ViewIds
import app.ui.animation.CallbackAnimatorListener
import app.ui.animation.DualAnimationListener
import app.ui.animation.HeightAnimatorListener
import app.ui.animation.HideViewEndListener
import app.ui.animation.ViewVisibilityListener
import app.view.dropdown.DropDownAdapter
import app.view.dropdown.DropDownItemSelected
import app.view.dropdown.DropDownLayoutListener
import app.ui.textfield.DropDownTextField

class DropDownList(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    /**
     * Id-to-view map filled lazily by getCachedView; entries are never removed, so an id keeps
     * returning the first view found for it.
     */
    var viewCache: HashMap<Int, View>? = null
    @JvmField
    var contentHeight = 0
    /**
     * Set by toggle after it opens the list and cleared after it closes it; toggle picks its
     * branch from this flag and flips it at the end.
     */
    var expanded = false

    var items: List<DropDownItemData>? = null
    var adapter: DropDownAdapter? = null

    init {
        // Inflating must come before setAttributes, because setTitleVisibility looks up the title
        // view among the inflated children.
        View.inflate(context, R.layout.dropdown_with_list, this)
        setAttributes(attrs)
    }

    /**
     * dataSet must not be empty, since first() throws NoSuchElementException on an empty list.
     * Nothing is removed first, so each call inserts another text field at index 0 and adds
     * another RecyclerView and layout listener.
     */
    fun bind(
        dataSet: List<DropDownItemData>,
        title: String? = null,
        clickable: Boolean,
        itemSelectedCallback: (DropDownItemData) -> Unit,
        description: String?
    ) {
        getCachedView(ViewIds.dropdownIconContainer)?.setOnClickListener {
            toggle(this)
        }
        // performClick runs any click listener set on the dropdown itself before the list toggles.
        getCachedView(ViewIds.expandClickTrap)?.setOnClickListener {
            performClick()
            toggle(this)
        }

        items = dataSet
        (getCachedView(ViewIds.title) as TextView?)?.text = title
        // Shows the description row, or hides it when the description is null.
        setDescription(description)
        val dropDownTextField = DropDownTextField(context).apply {
            // The summary row starts on the first item: with items [A, B] it shows A's title in
            // the RobotoMedium14MiddleGray style.
            selectedItem = this@DropDownList.items?.first()
            setDisplayText(selectedItem?.itemTitle, R.style.RobotoMedium14MiddleGray)
        }
        (getCachedView(ViewIds.dropdownList) as LinearLayout?)?.addView(dropDownTextField, 0)

        val recyclerView = RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Vertical scrolling is switched off on the layout manager, so the RecyclerView never
            // scrolls on its own inside the expandable container.
            layoutManager = object : LinearLayoutManager(this@DropDownList.context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically() = false
            }
            // Inside this apply block the bare name adapter means the RecyclerView's adapter, so
            // the dropdown's field is set through the qualified this and then handed over. Item
            // picks go through a DropDownItemSelected built from this dropdown and the caller's
            // callback.
            this@DropDownList.adapter = DropDownAdapter(dataSet, DropDownItemSelected(this@DropDownList, itemSelectedCallback))
            adapter = this@DropDownList.adapter
        }

        (getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.addView(recyclerView)
        (getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.viewTreeObserver?.addOnGlobalLayoutListener(DropDownLayoutListener(this))
        (getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.requestLayout()
    }

    companion object {

        /**
         * Expands or collapses the item list: animates the container height,
         * rotates the dropdown icon and fades the list content in or out.
         */
        @JvmStatic
        fun toggle(dropdown: DropDownList) {
            // An open list is collapsed, otherwise it is opened; every animation in both branches
            // lasts 100 ms.
            if(dropdown.expanded) {
                // Collapse: the animated values fall from contentHeight to 0 and go to an update
                // listener built on the container; with contentHeight 300 they drop from 300 to 0
                // over 100 ms.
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
                // The icon turns from 180 to 0 degrees about its centre (0.5 of its own width and
                // height). fillAfter keeps the final angle after the animation ends, so the icon
                // does not snap back.
                val rotate = RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    fillAfter = true
                    setAnimationListener(DualAnimationListener({}, {}))
                }
                // After the rotation starts, the checkBox frame fades to alpha 0 only if the first
                // child of dropdownList is a CheckboxWithText; for the DropDownTextField that bind
                // inserts, the as? cast yields null and the step is skipped. The androidx get(0)
                // throws IndexOutOfBoundsException when dropdownList has no child.
                iconView.startAnimation(rotate)
                (dropdown.getCachedView(ViewIds.dropdownList) as LinearLayout?)?.get(0)?.let {
                    (it as? CheckboxWithText)?.apply {
                        (findCachedViewById(ViewIds.checkBox) as FrameLayout?)?.let { checkBox ->
                            checkBox.animate()?.alpha(0f)?.setDuration(100)?.setListener(HideViewEndListener(checkBox, null))
                        }
                    }
                }
                (dropdown.getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.let { container ->
                    container.animate()?.alpha(0f)?.setDuration(100)?.setListener(HideViewEndListener(container, null))
                }
                (dropdown.getCachedView(ViewIds.dropdownList) as LinearLayout?)?.get(0)?.let {
                    (it as? DropDownTextField)?.apply {
                        // While closed, the summary text field is shown in place of the list.
                        visibility = View.VISIBLE
                    }
                }
                dropdown.expanded = false
                // The click trap is visible only while the list is closed, so tapping the
                // collapsed area opens it; the icon container toggles in both states.
                dropdown.getCachedView(ViewIds.expandClickTrap)?.apply {
                    visibility = View.VISIBLE
                }
            } else {
                // Expand mirrors the collapse: heights rise from 0 to contentHeight, the icon
                // turns from 0 to 180, and the checkBox frame and container fade in to alpha 1.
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
                    fillAfter = true
                    setAnimationListener(DualAnimationListener({}, {}))
                }
                iconView.startAnimation(rotate)
                (dropdown.getCachedView(ViewIds.dropdownList) as LinearLayout?)?.get(0)?.let {
                    (it as? CheckboxWithText)?.apply {
                        (findCachedViewById(ViewIds.checkBox) as FrameLayout?)?.let { checkBox ->
                            checkBox.animate()?.alpha(1f)?.setDuration(100)?.setListener(ViewVisibilityListener(checkBox))
                        }
                    }
                }
                (dropdown.getCachedView(ViewIds.expandableItemContainer) as LinearLayout?)?.let { container ->
                    container.animate()?.alpha(1f)?.setDuration(100)?.setListener(ViewVisibilityListener(container))
                }
                (dropdown.getCachedView(ViewIds.dropdownList) as LinearLayout?)?.get(0)?.let {
                    (it as? DropDownTextField)?.apply {
                        // While open, the summary field is GONE, so it takes no space above the
                        // list.
                        visibility = View.GONE
                    }
                }
                dropdown.expanded = true
                dropdown.getCachedView(ViewIds.expandClickTrap)?.apply {
                    // The trap is hidden while open so it no longer catches taps; closing then
                    // goes through the icon container.
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Index 0 of the styleable is read as a boolean that defaults to true, so the title shows
     * unless the attribute is set to false. recycle in finally returns the TypedArray even if
     * reading throws.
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
     * Any non-null value, even an empty string, is written and made visible; only null hides the
     * row, and it uses GONE so the row frees its space.
     */
    private fun setDescription(description: String?) {
        description?.let {
            (getCachedView(ViewIds.dropdownDescription) as TextView?)?.text = it
            (getCachedView(ViewIds.dropdownDescription) as TextView?)?.visibility = View.VISIBLE
        } ?: kotlin.run {
            (getCachedView(ViewIds.dropdownDescription) as TextView?)?.visibility = View.GONE
        }
    }

    private fun setTitleVisibility(isVisible: Boolean) {
        if(isVisible) {
            (getCachedView(ViewIds.title) as TextView?)?.visibility = View.VISIBLE
        } else {
            (getCachedView(ViewIds.title) as TextView?)?.visibility = View.GONE
        }
    }

    /** Looks up a child view by id, caching the result. */
    fun getCachedView(id: Int): View? {
        // The first lookup of an id searches the tree with findViewById and stores the result;
        // later lookups of that id read the map.
        if(viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![id] ?: findViewById<View>(id).apply {
            viewCache!![id] = this
        }
    }

}
