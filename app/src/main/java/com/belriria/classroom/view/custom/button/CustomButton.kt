/*
 * Bindable button view that inflates its layout into itself, then takes its label, click listener,
 * style and padding from a ButtonBuilder in bind. Each ButtonStyle maps to a fixed set of colours
 * for the root's background fill and stroke, the label and the loading spinner. Each style also
 * sets whether the root is clickable. setLoadingState swaps the label for the spinner and also
 * writes that clickable flag, so whichever of the two runs last decides it.
 */
package com.belriria.classroom.view.custom.button

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import com.belriria.classroom.R
import app.base.localization.BaseLocalizedActivity as BaseActivity
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.classroom_custom_button.*

class CustomButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.classroom_custom_button, this)
    }

    // Order matters: setOnClickListener makes the root clickable, and setButtonStyle runs after it
    // so that the DISABLED style can turn clickability back off.
    fun bind(builder: ButtonBuilder) = with(builder) {
        labelText?.text = label
        buttonRoot?.setOnClickListener(clickListener)
        setButtonStyle(style)
        setButtonPadding(isThinButton)
    }

    private fun setButtonPadding(isThinButton: Boolean) {
        // getDimension returns pixels as a float, rounded here. Only top and bottom are set, so
        // any horizontal padding on the root is cleared to 0.
        val padding = context.resources.getDimension(if (isThinButton) R.dimen._9sdp else R.dimen._11sdp).roundToInt()
        buttonRoot?.setPadding(0, padding, 0, padding)
    }

    // A null style falls to the else branch and leaves the current look unchanged.
    fun setButtonStyle(buttonStyle: ButtonStyle?) {
        when (buttonStyle) {
            ButtonStyle.BLUE -> {
                setSolidBackground(R.color.colorBlue)
                setLabelTextColor(R.color.colorWhite)
                setOutlineBackgroundColor(R.color.colorBlue)
                setLoadingColor(R.color.colorWhite)
                setActionEnabled(true)
            }

            ButtonStyle.WHITE -> {
                setSolidBackground(R.color.colorWhite)
                setLabelTextColor(R.color.colorBlue)
                setOutlineBackgroundColor(R.color.colorBlue)
                setLoadingColor(R.color.colorBlue)
                setActionEnabled(true)
            }

            // This is the only style that makes the root unclickable. Its spinner stays blue, as
            // in WHITE and TRANSPARENT.
            ButtonStyle.DISABLED -> {
                setSolidBackground(R.color.colorWhiteGray)
                setLabelTextColor(R.color.colorLightGray)
                setOutlineBackgroundColor(R.color.colorWhiteGray)
                setActionEnabled(false)
                setLoadingColor(R.color.colorBlue)
            }

            ButtonStyle.YELLOW -> {
                setSolidBackground(R.color.colorOrange)
                setLabelTextColor(R.color.colorProBadgeText)
                setOutlineBackgroundColor(R.color.colorOrange)
                setLoadingColor(R.color.colorWhite)
                setActionEnabled(true)
            }

            ButtonStyle.TRANSPARENT -> {
                setSolidBackground(R.color.colorTransparent)
                setLabelTextColor(R.color.colorBlue)
                setOutlineBackgroundColor(R.color.colorBlue)
                setLoadingColor(R.color.colorBlue)
                setActionEnabled(true)
            }

            else -> Unit
        }
    }

    // Has an effect only when the root's background is a GradientDrawable; any other background is
    // left as it is.
    private fun setSolidBackground(@ColorRes color: Int) {
        (buttonRoot?.background as? GradientDrawable)?.setColor(ContextCompat.getColor(context, color))
    }

    private fun setLabelTextColor(@ColorRes textColor: Int) {
        labelText?.setTextColor(ContextCompat.getColor(context, textColor))
    }

    // Draws a border _1sdp wide, rounded to whole pixels, on the same GradientDrawable the fill
    // uses.
    private fun setOutlineBackgroundColor(@ColorRes outlineColor: Int) {
        (buttonRoot?.background as? GradientDrawable)?.setStroke(context.resources.getDimension(R.dimen._1sdp).roundToInt(),
            ContextCompat.getColor(context, outlineColor))
    }

    // Ending loading always makes the root clickable again, whatever style is currently applied.
    fun setLoadingState(isLoading: Boolean) = if (isLoading) {
        buttonLoading?.visibility = View.VISIBLE
        labelText?.visibility = View.INVISIBLE
        setActionEnabled(false)
    } else {
        buttonLoading?.visibility = View.INVISIBLE
        labelText?.visibility = View.VISIBLE
        setActionEnabled(true)
    }

    // Blocks or allows touches through the host activity, not just this view. The view's context
    // must be a BaseActivity, or the cast throws.
    fun setUserActionEnable(isEnable: Boolean) {
        (context as BaseActivity).setTouchable(isEnable)
    }

    fun setActionEnabled(isEnable: Boolean) {
        buttonRoot?.isClickable = isEnable
    }

    fun setButtonLabel(label: String) {
        labelText?.text = label
    }

    private var viewCache: HashMap<Int, View>? = null

    // Looks up child views by id, caching each view found.
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }

    // color is a colour resource id. SRC_IN paints the spinner in that colour while keeping its
    // shape and alpha.
    private fun setLoadingColor(color: Int) {
        buttonLoading.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN
        )
    }
}
