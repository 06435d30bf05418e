/*
 * A text field that clears its focus when Back is released before the soft keyboard handles the
 * key.
 */
package com.belriria.classroom.view.custom.input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import com.google.android.material.textfield.TextInputEditText

class CustomEditText : TextInputEditText {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false leaves the event unconsumed, so the keyboard still gets Back and can
        // close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) { clearFocus(); return false }
        return super.onKeyPreIme(keyCode, event)
    }
}
