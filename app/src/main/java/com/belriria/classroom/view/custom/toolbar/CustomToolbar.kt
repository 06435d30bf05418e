/*
 * Builds a toolbar with a start icon, a title, an optional end icon and an optional end text
 * button, all inside an inflated layout. The constructor inflates the layout and applies the title
 * and colour scheme from XML attributes. configureToolbar then sets everything again from code, in
 * an order where later steps can override earlier ones, such as the start icon that setBackButton
 * picks. setEndTextButtonEnable can be called afterwards to switch the end text button between
 * active and greyed out, reusing the listener that configureToolbar stored.
 */
package com.belriria.classroom.view.custom.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.ids.StyleableIds
import app.resources.ids.ViewIds
import app.navigation.MenuItem
import com.belriria.classroom.R
import kotlin.math.roundToInt
import java.util.HashMap

class CustomToolbar(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Kept so that setEndTextButtonEnable can reattach the listener after NoOpClickListener has
     * replaced it.
     */
    private var endTextButtonListener: View.OnClickListener? = null

    init {
        View.inflate(context, R.layout.custom_toolbar, this)
        setAttributes(attributeSet)
    }

    /**
     * @param title Title text of the toolbar
     * @param backIcon : White background with gray start icon if true, blue background with white start icon otherwise
     * @param backButtonEnable : back arrow as start icon enabled
     * @param startIconEnable : start icon enabled
     * @param startIconResource : start icon resource, if null the icon is left unchanged
     * @param startIconClickListener: start icon touched callback
     * @param endIconEnable : end icon enabled
     * @param endIconType : type of end icon [MenuItem], ignored if null
     * @param endIconClickListener : on end icon touched callback
     * @param endTextEnable : end text button enable
     * @param endTextButtonTitle : end text button title
     * @param endTextButtonClickListener : end text clicked callback
     * @param titleGravity : title gravity, e.g. [Gravity.CENTER]
     * @param endTextButtonEnable : set end text button enable
     */
    fun configureToolbar(
        title: String? = null,
        backIcon: Boolean,
        backButtonEnable: Boolean = true,
        startIconEnable: Boolean = true,
        startIconResource: Int? = null,
        startIconClickListener: OnClickListener? = null,
        endIconEnable: Boolean = false,
        endIconType: MenuItem? = null,
        endIconClickListener: OnClickListener? = null,
        endTextEnable: Boolean = false,
        endTextButtonTitle: String? = null,
        endTextButtonClickListener: OnClickListener? = null,
        titleGravity: Int = Gravity.CENTER,
        endTextButtonEnable: Boolean = true
    ) {
        // Runs first so the start-icon block below can replace the back arrow and its back-press
        // handler. If startIconEnable is false, the container is hidden even when the back button
        // was enabled.
        setBackButton(backButtonEnable)
        setTitle(title)
        // Overrides the colour scheme that the constructor took from the XML attributes.
        setToolbarStyle(backIcon)

        if (startIconEnable) {
            findCachedViewById<FrameLayout>(ViewIds.startIconContainer)?.visibility = View.VISIBLE
            // A null listener keeps the handler setBackButton installed, so the back action
            // survives when only a custom icon is passed.
            startIconClickListener?.let {
                findCachedViewById<FrameLayout>(ViewIds.startIconContainer)?.setOnClickListener(it)
            }
            startIconResource?.let { findCachedViewById<ImageView>(ViewIds.startIcon)?.setImageResource(it) }
        } else {
            findCachedViewById<FrameLayout>(ViewIds.startIconContainer)?.visibility = View.INVISIBLE
        }

        if (endIconEnable) {
            // With endIconEnable true but no endIconType, the end icon views keep their current
            // state.
            endIconType?.let {
                findCachedViewById<ImageView>(ViewIds.endIcon)?.visibility = View.VISIBLE
                findCachedViewById<FrameLayout>(ViewIds.endIconContainer)?.visibility = View.VISIBLE
                findCachedViewById<FrameLayout>(ViewIds.endIconContainer)?.setOnClickListener(endIconClickListener)

                val endIconContainerForSize = findCachedViewById<FrameLayout>(ViewIds.endIconContainerForSize)
                val layoutParamsForSize =
                    endIconContainerForSize?.layoutParams as? FrameLayout.LayoutParams

                // Only the size wrapper changes per type: SETTINGS uses 16sdp by 17sdp and
                // HAMBURGER uses 4sdp by 14sdp. The drawable is set as the icon's background.
                when (endIconType) {
                    MenuItem.SETTINGS -> {
                        layoutParamsForSize?.width = context.resources.getDimension(R.dimen._16sdp).roundToInt()
                        layoutParamsForSize?.height = context.resources.getDimension(R.dimen._17sdp).roundToInt()
                        findCachedViewById<ImageView>(ViewIds.endIcon)?.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_settings)
                    }

                    MenuItem.HAMBURGER -> {
                        layoutParamsForSize?.width = context.resources.getDimension(R.dimen._4sdp).roundToInt()
                        layoutParamsForSize?.height = context.resources.getDimension(R.dimen._14sdp).roundToInt()
                        findCachedViewById<ImageView>(ViewIds.endIcon)?.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_hamburger)
                    }
                }

                // Changing the fields alone does not relayout; assigning the params back makes the
                // view request a new layout.
                findCachedViewById<FrameLayout>(ViewIds.endIconContainerForSize)?.layoutParams =
                    layoutParamsForSize
            }
        } else {
            // Only the icon is hidden here; the end icon container keeps its visibility and click
            // listener.
            findCachedViewById<ImageView>(ViewIds.endIcon)?.visibility = View.GONE
        }

        setTitlePosition(titleGravity)

        if (endTextEnable) {
            // The layout must contain this container, or the non-null assertion throws.
            findCachedViewById<FrameLayout>(ViewIds.endTextButtonContainer)!!.visibility = View.VISIBLE
            findCachedViewById<TextView>(ViewIds.endTextButton)?.visibility = View.VISIBLE
            findCachedViewById<TextView>(ViewIds.endTextButton)?.text = endTextButtonTitle

            // Stored before the enable call below, which reads it to choose the listener to
            // attach.
            endTextButtonListener = endTextButtonClickListener

            setEndTextButtonEnable(endTextButtonEnable)
        } else {
            findCachedViewById<TextView>(ViewIds.endTextButton)?.visibility = View.GONE
        }
    }

    private fun setAttributes(attributeSet: AttributeSet?) {
        // Both attributes are read by index into the CustomToolbar styleable array. Index 1 is the
        // title and index 0 is the colour flag, which defaults to false, the blue scheme.
        val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableIds.CustomToolbar,
            0, 0
        )

        // Recycling in finally returns the TypedArray even if a setter throws.
        try {
            setTitle(styledAttributes.getString(1))
            setToolbarStyle(styledAttributes.getBoolean(0, false))
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun setTitle(title: String?) {
        // A null title leaves the current text in place, so calling configureToolbar without a
        // title keeps the XML one.
        title?.let { findCachedViewById<TextView>(ViewIds.toolbarTitle)?.text = title }
    }

    private fun setTitlePosition(theSetGravity: Int) {
        findCachedViewById<TextView>(ViewIds.toolbarTitle)?.gravity = theSetGravity
    }

    private fun setToolbarStyle(whiteBackgroundWithBlackIcon: Boolean) {
        if (whiteBackgroundWithBlackIcon) {
            findCachedViewById<ConstraintLayout>(ViewIds.rootContainer)?.background =
                ContextCompat.getDrawable(context, R.color.colorWhite)

            findCachedViewById<ImageView>(ViewIds.startIcon)?.setColorFilter(
                ContextCompat.getColor(context, R.color.colorMiddleGray)
            )
        } else {
            findCachedViewById<ConstraintLayout>(ViewIds.rootContainer)?.background =
                ContextCompat.getDrawable(context, R.color.colorBlue)

            findCachedViewById<ImageView>(ViewIds.startIcon)?.setColorFilter(
                ContextCompat.getColor(context, R.color.colorWhite)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(viewId: Int): T? {
        if (viewCache == null) viewCache = HashMap()

        val cachedView = viewCache!![viewId]
        if (cachedView != null) {
            return cachedView as T
        } else {
            val findViewById = this.findViewById<View>(viewId)
            viewCache!![viewId] = findViewById
            return findViewById as T?
        }
    }

    /**
     * The click handler casts the context to AppCompatActivity, so the view must be hosted in one
     * or the click throws. Disabling uses INVISIBLE, so the slot still takes its space in the
     * layout.
     */
    fun setBackButton(backButtonEnable: Boolean) {
        if (backButtonEnable) {
            findCachedViewById<ImageView>(ViewIds.startIcon)?.setImageResource(R.drawable.arrow)
            findCachedViewById<ImageView>(ViewIds.startIcon)?.rotation = 180f
            findCachedViewById<FrameLayout>(ViewIds.startIconContainer)?.visibility = View.VISIBLE
            findCachedViewById<FrameLayout>(ViewIds.startIconContainer)?.setOnClickListener {
                (context as AppCompatActivity).onBackPressed()
            }
        } else {
            findCachedViewById<FrameLayout>(ViewIds.startIconContainer)?.visibility = View.INVISIBLE
        }
    }

    /**
     * End text button click listener is set to [NoOpClickListener] if [endTextButtonEnable] is false
     * and it set to [endTextButtonListener] if [endTextButtonEnable] is true
     */
    fun setEndTextButtonEnable(endTextButtonEnable: Boolean) {
        if (endTextButtonEnable) {
            findCachedViewById<TextView>(ViewIds.endTextButton)?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            // If configureToolbar stored no listener, null is set and taps do nothing.
            findCachedViewById<TextView>(ViewIds.endTextButton)?.setOnClickListener(endTextButtonListener)
        } else {
            findCachedViewById<TextView>(ViewIds.endTextButton)?.setTextColor(ContextCompat.getColor(context, R.color.colorLightGray))
            // A no-op listener, rather than none, leaves the button clickable while doing nothing
            // on tap.
            findCachedViewById<TextView>(ViewIds.endTextButton)?.setOnClickListener(NoOpClickListener)
        }
    }

    /**
     * Use it when endTextButtonEnable state is false
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) = Unit
    }
}
