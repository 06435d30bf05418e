/*
 * Banner that reports connection state. The constructor inflates its layout and tints the spinner
 * white. setConnected shows the banner, paints it green with the connected text or orange with the
 * lost text, and schedules a hide for the connected case only. A lost state therefore stays
 * visible until a later call. Hiding goes through a main-looper handler, so the visibility change
 * always runs on the main thread.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvolor.chat.R

class ConnectionStatusView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * One handler and one runnable instance are kept so that removeCallbacks can find and cancel a
     * pending hide.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { visibility = View.GONE }

    init {
        inflate(context, R.layout.connection_status_view, this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The multiply and add colors are both white, so each RGB channel becomes min(255, c +
            // 255) = 255, a solid white tint that keeps alpha.
            findViewById<ProgressBar>(R.id.loading)
                .indeterminateDrawable?.colorFilter = LightingColorFilter(
                    ContextCompat.getColor(context, R.color.colorWhite),
                    ContextCompat.getColor(context, R.color.colorWhite)
                )
        } else {
            // noinspection deprecation
            findViewById<ProgressBar>(R.id.loading)
                .indeterminateDrawable?.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorWhite),
                    PorterDuff.Mode.SRC_ATOP
                )
        }
    }

    private fun setStatusText(connected: Boolean) {
        val messageId = if (connected) {
            R.string.chat_connected_message
        } else {
            R.string.chat_connection_lost_message
        }
        findViewById<TextView>(R.id.stateMessage)?.let {
            it.text = context.getString(messageId)
        }
    }

    /**
     * This overloads View.setBackgroundColor(Int) rather than overriding it, and it colors the
     * inner layout root, not this view.
     */
    private fun setBackgroundColor(connected: Boolean) {
        val colorId = if (connected) {
            R.color.colorGreen
        } else {
            R.color.colorOrange
        }

        findViewById<LinearLayout>(R.id.connectionStateViewRoot).setBackgroundColor(
            ContextCompat.getColor(context, colorId)
        )
    }

    fun setConnected(connected: Boolean) {
        visibility = View.VISIBLE

        setBackgroundColor(connected)
        setStatusText(connected)

        // Cancelling first stops a hide queued by an earlier connected call from hiding a later
        // lost-connection banner.
        hideHandler.removeCallbacks(hideRunnable)
        if(connected) {
            // Connected banners disappear 1000 ms after the latest call; repeated calls restart
            // the delay.
            hideHandler.postDelayed(hideRunnable, 1000)
        }
    }

}
