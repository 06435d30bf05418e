/*
 * Bottom-anchored message bar with an optional title, a message and a text button, which slides in
 * and out of its parent and hides itself five seconds after being shown. setContent fills and
 * styles the inflated layout. show and hide run a 400 ms slide transition on this view only, and a
 * handler posts the auto-hide runnable that hide cancels. Both show and hide require the view to
 * sit in a ViewGroup parent.
 */
package com.belriria.classroom.view.custom.snackbar

import androidx.core.widget.TextViewCompat
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.resources.ids.ViewIds
import app.snackbar.DismissSnackBarListener
import app.snackbar.SnackBarDismissListener
import com.belriria.classroom.R

class BottomSnackBar(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Uses the looper of the thread that constructs the view, so the auto-hide runs on that
     * thread.
     */
    internal var hideHandler = Handler()
    internal val autoHideRunnable = Runnable {
        // Skips the animation when the bar was already hidden by other means.
        if (visibility == View.VISIBLE) hide()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_snack_bar, this)
    }

    /**
     * Style arguments left null keep the text appearance currently on each view, so a style from
     * an earlier call stays.
     */
    fun setContent(title: String? = null, @StyleRes titleTextStyle: Int? = null,
                   message: String, @StyleRes messageTextStyle: Int? = null,
                   textButtonText: String, @StyleRes textButtonTextStyle: Int? = null,
                   onButtonClick: (() -> Unit)? = null,
                   @ColorRes rootContainerColor: Int? = null) {
        if (title != null) {
            findViewById<TextView>(ViewIds.snackTitle)?.run { text = title; visibility = VISIBLE }
            titleTextStyle?.let { TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.snackTitle), titleTextStyle) }
        } else {
            findViewById<TextView>(ViewIds.snackTitle)?.run { visibility = GONE }
        }
        findViewById<TextView>(ViewIds.message)?.text = message
        messageTextStyle?.let { TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.message), messageTextStyle) }
        findViewById<TextView>(ViewIds.textButton)?.text = textButtonText
        textButtonTextStyle?.let { TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.textButton), textButtonTextStyle) }
        // With a callback, the button gets a listener built from it and this bar; without one, it
        // gets a listener built from this bar alone.
        onButtonClick?.let { findViewById<TextView>(ViewIds.textButton)?.setOnClickListener(DismissSnackBarListener(it, this)) } ?: findViewById<TextView>(ViewIds.textButton)?.setOnClickListener(SnackBarDismissListener(this))
        setRootContainerColor(rootContainerColor)
    }

    fun hide() {
        // Cancelling first means a manual hide stops the pending auto-hide, so a later show starts
        // a fresh five-second timer.
        hideHandler.removeCallbacks(autoHideRunnable)

        if (visibility == View.GONE) return

        val transition = Slide(Gravity.BOTTOM).apply {
            duration = 400
            addTarget(this@BottomSnackBar)
        }

        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)

        visibility = View.GONE
    }

    fun show() {
        if (visibility == View.VISIBLE) return

        val transition = Slide(Gravity.BOTTOM).apply {
            duration = 400
            addTarget(this@BottomSnackBar)
        }

        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)

        visibility = View.VISIBLE

        hideHandler.postDelayed(autoHideRunnable, 5000L)
    }

    private fun setRootContainerColor(@ColorRes rootContainerColor: Int?) {
        rootContainerColor?.let {
            findViewById<ConstraintLayout>(ViewIds.rootContainer)?.run {
                background = ContextCompat.getDrawable(context, rootContainerColor)
            }
        }
    }
}
