/*
 * A settings row that inflates its layout into itself and shows a title, a message and an optional
 * switch. setUp fills in the texts, shows or hides the switch, and seeds both the switch and the
 * mirrored checkedState. It then wires the root container either to a caller's click listener or
 * to ClickHandler instances that report each change through a Boolean callback. checkedState is
 * shared with ClickHandler and must track the switch, so setSwitchState updates both, and setUp
 * has to run before any clicks can reach the callback.
 */
package com.belriria.classroom.view.custom.classroomsettingsitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds
import com.belriria.classroom.R

class ClassroomSettingsItem(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Mirror of the switch's checked value that ClickHandler reads and flips. The callback
     * receives the negation of this field, not the switch's own isChecked, so the two must be kept
     * in step.
     */
    private var checkedState: Boolean = false

    /**
     * Kept so setActionEnable can put the root container's listener back after removing it.
     */
    private var rootClickListener: OnClickListener? = null

    init {
        // Inflating with this as parent makes the layout's children reachable through findViewById
        // below. Every lookup is null-safe, so a missing id is silently skipped.
        LayoutInflater.from(context).inflate(R.layout.classroom_settings_item, this)
    }

    fun setUp(
        titleValue: String,
        messageValue: String,
        showSwitch: Boolean,
        checkedValue: Boolean = false,
        switchCallback: ((Boolean) -> Unit)? = null,
        clickListener: OnClickListener? = null
    ) {
        setTitle(titleValue)
        setMessage(messageValue)

        val switch = this.findViewById<SwitchCompat>(ViewIds.switchButton)
        if (showSwitch) {
            switch?.setVisibility(VISIBLE)
        } else {
            switch?.setVisibility(GONE)
        }

        // Set before the listeners are wired, so the first click reports the opposite of
        // checkedValue. For example, checkedValue true makes the first click invoke
        // callback(false).
        checkedState = checkedValue
        findViewById<SwitchCompat>(ViewIds.switchButton)?.isChecked = checkedValue

        rootClickListener = clickListener
        // A non-null clickListener wins: switchCallback is then never attached, and setUp gives
        // the switch itself no listener.
        if (clickListener != null) {
            setRootContainerClickListener(clickListener)
        } else {
            setSwitchCallbackForRootContainer(switchCallback)
        }
    }

    fun setSwitchState(value: Boolean) {
        checkedState = value
        findViewById<SwitchCompat>(ViewIds.switchButton)?.isChecked = value
    }

    /**
     * Reads the switch rather than checkedState, and returns false when the layout has no switch.
     */
    fun getIsChecked(): Boolean {
        return findViewById<SwitchCompat>(ViewIds.switchButton)?.isChecked ?: false
    }

    /**
     * Disabling also greys the title, and ClickHandler then ignores root clicks.
     */
    fun setSwitchEnable(value: Boolean) {
        findViewById<SwitchCompat>(ViewIds.switchButton)?.let { it.isEnabled = value }
        setTitleColor(value)
    }

    private fun setTitle(value: String) {
        findViewById<TextView>(ViewIds.title)?.let { it.text = value }
    }

    private fun setMessage(value: String) {
        findViewById<TextView>(ViewIds.message)?.let { it.text= value }
    }

    private fun setSwitchCallbackForRootContainer(callback: ((Boolean) -> Unit)?) {
        findViewById<SwitchCompat>(ViewIds.switchButton)?.let {
            // Tapping the switch already toggles it, so this handler only flips checkedState and
            // reports the new value.
            it.setOnClickListener(ClickHandler(this, callback))
        }
        findViewById<ConstraintLayout>(ViewIds.rootContainer)?.let {
            // With isRootClick true, the handler has to toggle the switch itself, because the tap
            // landed on the container.
            it.setOnClickListener(ClickHandler(this, callback, true))
        }
    }

    // A click on the root container toggles the switch itself, but only while the switch is enabled.
    private class ClickHandler(private val item: ClassroomSettingsItem, private val callback: ((Boolean) -> Unit)?, private val isRootClick: Boolean = false): OnClickListener {
        override fun onClick(view: View?) {
            if (isRootClick) {
                item.findViewById<SwitchCompat>(ViewIds.switchButton)?.let {
                    if (it.isEnabled) {
                        item.findViewById<SwitchCompat>(ViewIds.switchButton)?.toggle()
                        // Trace: with checkedState false, the switch toggles, callback(true) runs,
                        // and checkedState becomes true.
                        if (item.checkedState) {
                            callback?.invoke(false)
                            item.checkedState = false
                        } else {
                            callback?.invoke(true)
                            item.checkedState = true
                        }
                    }
                }
            } else {
                if (item.checkedState) {
                    callback?.invoke(false)
                    item.checkedState = false
                } else {
                    callback?.invoke(true)
                    item.checkedState = true
                }
            }
        }
    }

    private fun setRootContainerClickListener(clickListener: OnClickListener) {
        findViewById<ConstraintLayout>(ViewIds.rootContainer)?.let {
            it.setOnClickListener(clickListener)
        }
    }

    private fun setActionEnable(enable: Boolean) {
        if (enable) {
            findViewById<ConstraintLayout>(ViewIds.rootContainer)?.let {
                it.setOnClickListener(rootClickListener)
            }
        } else {
            findViewById<ConstraintLayout>(ViewIds.rootContainer)?.let {
                it.setOnClickListener(null)
            }
        }
    }


    /**
     * Passing true gives dark gray and false gives light gray, matching the switch's enabled
     * state.
     */
    private fun setTitleColor(value: Boolean) {
        val colorId = if (value) R.color.colorTeachersDarkGray else R.color.colorLightGray
        findViewById<TextView>(ViewIds.title)?.setTextColor(ContextCompat.getColor(context, colorId))
    }
}
