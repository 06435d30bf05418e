/*
 * Shows a checkbox with a label from checkbox_with_clickable_text. Its checked state toggles only
 * through taps on the checkbox frame. setChecked keeps the checked field and the indicator in
 * step. The other methods set the box's visibility, its error stroke and the label's appearance.
 */
package com.belriria.classroom.view.custom.checkbox

import androidx.core.widget.TextViewCompat
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import kotlin.math.roundToInt

class CheckBoxWithClickableText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var checked: Boolean = false
    var clickDisabled = false
    var checkBoxClickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.checkbox_with_clickable_text, this)

        // Each tap flips the state through setChecked unless clickDisabled is set. The listener is
        // attached to the checkBox frame only, not the label.
        checkBoxClickListener = OnClickListener {
            if(!clickDisabled)
                if (checked) setChecked(false)
                else setChecked(true)
        }
        setCheckBoxOnClickListener(checkBoxClickListener!!)
    }

    fun setChecked(checked: Boolean, shouldNotify: Boolean = false) {
        this.checked = checked
        // This only updates the field and the indicator; no listener is told of the change.
        setIndicatorVisibility(if (this.checked) View.VISIBLE else View.GONE)
    }

    private fun setCheckBoxOnClickListener(checkBoxListener: View.OnClickListener) {
        findViewById<FrameLayout>(ViewIds.checkBox)?.setOnClickListener(checkBoxListener)
    }

    private fun setIndicatorVisibility(visibility: Int) {
        findViewById<FrameLayout >(ViewIds.checkedIndicator)?.visibility = visibility
    }

    fun getLabelText(): String {
        // If the label view is missing, toString on null yields the text "null".
        return findViewById<TextView>(ViewIds.checkBoxText)?.text.toString()
    }

    fun setCheckBoxVisibility(isVisible: Boolean){
        if(isVisible){
            findViewById<FrameLayout>(ViewIds.checkBox)?.visibility = View.VISIBLE
            // Showing the box also makes radioButtonRoot clickable; hiding it leaves that flag as
            // it was.
            findViewById<ConstraintLayout>(ViewIds.radioButtonRoot)?.isClickable = true
        } else {
            findViewById<FrameLayout>(ViewIds.checkBox)?.visibility = View.GONE
        }
    }

    fun setErrorState(isError: Boolean) {
        val context = context
        // This lookup has no safe call, so the checkBox frame must exist. A background that is not
        // a GradientDrawable makes the method return with no change.
        val checkBoxBackground = findViewById<FrameLayout>(ViewIds.checkBox).background
        val gradientDrawable = (checkBoxBackground as? GradientDrawable) ?: return
        val strokeWidth = getContext().resources.getDimension(R.dimen._1sdp).roundToInt()
        if(isError){
            gradientDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, R.color.colorRed))
        } else {
            gradientDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, R.color.radioButtonWithTextStrokeColor))
        }
    }

    fun setTextAppearance(@StyleRes textAppearanceId: Int){
        TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.checkBoxText), textAppearanceId)
    }
}
