/*
 * Login button view that inflates its layout into itself and dresses it for one LoginProvider:
 * label, text appearance, background drawable, icon, spinner colour and icon size. bind sets the
 * click listener and then applies the provider's look. setLoadingState hides the label behind the
 * spinner and blocks input, both on this view and across the screen through the host activity. The
 * icon container's size and start margin are written straight into its ConstraintLayout params.
 */
package com.belriria.classroom.view.custom.button

import androidx.core.widget.TextViewCompat
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belriria.classroom.R
import app.base.localization.BaseLocalizedActivity as BaseActivity
import app.dialog.button.LoginProvider
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.social_button.*

class SocialButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.social_button, this)
    }

    // Styling never changes clickability, so the root stays clickable as setOnClickListener left
    // it.
    fun bind(buttonStyle: LoginProvider, clickListener: OnClickListener) {
        socialButtonRoot?.setOnClickListener(clickListener)
        setButtonStyle(buttonStyle)
    }

    private fun setButtonStyle(buttonStyle: LoginProvider) {
        when (buttonStyle) {
            // GOOGLE and FACEBOOK use the default icon size, a 16sdp square with a 27sdp start
            // margin; only KRETA passes its own values.
            LoginProvider.GOOGLE -> {
                setLabelText(context.getString(R.string.login_with_google))
                setLabelTextAppearance(R.style.RobotoBold14DarkGray)
                setButtonBackground(R.drawable.login_with_google_background)
                setSocialIcon(R.drawable.ic_google)
                setLoadingColor(R.color.colorBlue)
                setIconLayoutParams()
            }

            LoginProvider.FACEBOOK -> {
                setLabelText(context.getString(R.string.login_with_facebook))
                setLabelTextAppearance(R.style.RobotoBold14)
                setButtonBackground(R.drawable.login_with_facebook_background)
                setSocialIcon(R.drawable.ic_facebook)
                setLoadingColor(R.color.colorWhite)
                setIconLayoutParams()

            }

            LoginProvider.KRETA -> {
                setLabelText(context.getString(R.string.continue_with_kreta))
                setLabelTextAppearance(R.style.RobotoBold14White)
                setButtonBackground(R.drawable.login_with_kreta_button_background)
                setSocialIcon(R.drawable.ic_kreta)
                setLoadingColor(R.color.colorWhite)
                // KRETA's icon is 37sdp wide and 19sdp high with a 20sdp start margin, each
                // converted to whole pixels.
                setIconLayoutParams(
                    context.resources.getDimension(R.dimen._37sdp).roundToInt(),
                    context.resources.getDimension(R.dimen._19sdp).roundToInt(),
                    context.resources.getDimension(R.dimen._20sdp).roundToInt()
                )
            }
        }
    }

    private fun setButtonBackground(@DrawableRes background: Int) {
        socialButtonRoot?.background = ContextCompat.getDrawable(context, background)
    }

    // Applies the given style resource to the label's text in one step.
    private fun setLabelTextAppearance(@StyleRes textAppearanceStyle: Int) {
        TextViewCompat.setTextAppearance(labelText, textAppearanceStyle)
    }

    fun setLabelText(label: String) {
        labelText?.text = label
    }

    private fun setSocialIcon(@DrawableRes socialIconDrawable: Int) {
        socialIcon?.setImageResource(socialIconDrawable)
    }

    // Touch blocking at activity level runs first, so the whole screen is locked while loading and
    // unlocked when loading ends. The root's own clickability is toggled as well.
    fun setLoadingState(isLoading: Boolean) {
        setUserActionEnable(!isLoading)
        if (isLoading) {
            buttonLoading?.visibility = View.VISIBLE
            labelText?.visibility = View.INVISIBLE
            setActionEnabled(false)
        } else {
            buttonLoading?.visibility = View.INVISIBLE
            labelText?.visibility = View.VISIBLE
            setActionEnabled(true)
        }
    }

    // color is a colour resource id. SRC_IN repaints the spinner's drawable in that colour while
    // keeping its shape.
    private fun setLoadingColor(color: Int) {
        buttonLoading.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN
        )
    }

    fun setActionEnabled(isEnable: Boolean) {
        socialButtonRoot?.isClickable = isEnable
    }

    // The view's context must be a BaseActivity, or this cast throws.
    fun setUserActionEnable(isEnable: Boolean) {
        (context as BaseActivity).setTouchable(isEnable)
    }

    fun setIconLayoutParams(
        width : Int = context.resources.getDimension(R.dimen._16sdp).roundToInt(),
        height: Int = context.resources.getDimension(R.dimen._16sdp).roundToInt(),
        marginStart: Int = context.resources.getDimension(R.dimen._27sdp).roundToInt(),
    ) {
        // The container must exist and sit inside a ConstraintLayout, or this cast throws.
        val iconContainerParams = (socialIconContainer?.layoutParams as ConstraintLayout.LayoutParams)
        iconContainerParams.width = width
        iconContainerParams.height = height
        iconContainerParams.marginStart = marginStart
        // Assigning the params back makes the view lay out again with the new size and margin.
        socialIconContainer?.layoutParams = iconContainerParams
    }
}
