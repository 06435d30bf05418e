/*
 * Inflates a promotional bar layout into itself. Two private setters fill its message text and
 * attach a click listener to the whole root container, so a tap anywhere on the bar reaches the
 * listener.
 */
package com.belriria.classroom.view.custom.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.belriria.classroom.R

class ProSnackBar(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.pro_snack_bar, this)
    }

    @Suppress("UnusedPrivateMember")
    @SuppressWarnings("UnusedPrivateMember")
    private fun setMessage(messageText: String) {
        // A missing message view is skipped silently.
        findViewById<TextView>(ViewIds.message)?.text = messageText
    }

    @Suppress("UnusedPrivateMember")
    @SuppressWarnings("UnusedPrivateMember")
    private fun setActionForSnackBar(clickListener: OnClickListener) {
        findViewById<ConstraintLayout>(ViewIds.proSnackBarRootContainer)?.setOnClickListener(clickListener)
    }
}
