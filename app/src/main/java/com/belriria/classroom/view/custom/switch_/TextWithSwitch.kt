/*
 * Shows a label next to a switch and makes the whole row act as the switch's touch target.
 * configureSwitch writes the label, the checked state, the enabled flag and the row's click
 * handler. After that, each enabled click on the row toggles the switch view and flips
 * switchState, which callers can read but only this class can set.
 */
package com.belriria.classroom.view.custom.switch_

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import java.util.HashMap

class TextWithSwitch(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Read by the row handler at click time, so a later setSwitchEnable call takes effect without
     * rebinding the handler.
     */
    private var switchEnabled = true
    var switchState = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.text_with_switch, this)
    }

    /**
     * @param label text at left side of switch
     * @param switchState the state of switch
     * @param switchCallback callback for when switch is touched
     * @param switchEnabled enable switch touch or not
     */
    fun configureSwitch(
        label: String,
        switchState: Boolean = false,
        switchCallback: ((Boolean) -> Unit)? = null,
        switchEnabled: Boolean = true
    ) {
        setLabel(label)
        this.switchState = switchState
        findCachedViewById<SwitchCompat>(ViewIds.switchButton)?.isChecked = switchState

        setSwitchEnable(switchEnabled)
        setSwitchCallbackForRootContainer(switchCallback)
    }

    private fun setLabel(label: String) {
        findCachedViewById<TextView>(ViewIds.label)?.text = label
    }

    /**
     * Each call replaces the earlier row handler. For example, with switchState false and the
     * switch enabled, a click checks the switch view, calls the callback with true, and then sets
     * switchState to true. A null callback still toggles the switch. The callback runs before the
     * field changes, so reading switchState inside it gives the old value.
     */
    private fun setSwitchCallbackForRootContainer(switchCallback: ((Boolean) -> Unit)?) {
        findCachedViewById<ConstraintLayout>(ViewIds.rootContainer)?.setOnClickListener {
            if (switchEnabled) {
                findCachedViewById<SwitchCompat>(ViewIds.switchButton)?.toggle()
                if (switchState) {
                    switchCallback?.invoke(false)
                    switchState = false
                } else {
                    switchCallback?.invoke(true)
                    switchState = true
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(viewId: Int): T? {
        if (viewCache == null) viewCache = HashMap()

        val cachedView = viewCache!![viewId]
        if (cachedView != null) {
            return cachedView as T
        } else {
            val findViewById = findViewById<View>(viewId)
            viewCache!![viewId] = findViewById
            return findViewById as T?
        }
    }

    /**
     * set switch enable or not
     * @param switchEnabled true for enable and false otherwise
     */
    fun setSwitchEnable(switchEnabled: Boolean) {
        this.switchEnabled = switchEnabled
        findCachedViewById<SwitchCompat>(ViewIds.switchButton)?.isEnabled = switchEnabled
    }
}
