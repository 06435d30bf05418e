/*
 * Message composer holding a text field, a send button and an image-pick button. Both buttons
 * start disabled. setSendingDisable switches them together and records the result in
 * sendingEnabled. A text watcher wraps a SendButtonUpdater built with this view.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.chat.SendButtonUpdater
import com.valvolor.chat.R
import com.valvolor.chat.util.text.TextWatcherAdapter

class MessageInputView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Set by setSendingDisable and left public so other code can read whether sending is currently
     * allowed.
     */
    var sendingEnabled: Boolean = false

    init {
        inflate(context, R.layout.message_input_view, this)

        findViewById<EditText>(R.id.messageInput)?.let {
            it.addTextChangedListener(TextWatcherAdapter(SendButtonUpdater(this)))
        }

        findViewById<ImageView>(R.id.sendButton)?.let {
            it.isEnabled = false
        }
        findViewById<ImageView>(R.id.pickImageButton)?.let {
            it.isEnabled = false
        }
    }

    fun getText(): String {
        return findViewById<EditText>(R.id.messageInput)?.text.toString()
    }

    fun setSendingDisable(isDisable: Boolean) {
        if (isDisable) {
            sendingEnabled = false
            findViewById<ImageView>(R.id.sendButton)?.let {
                it.isEnabled = false
            }

            findViewById<ImageView>(R.id.pickImageButton)?.let {
                it.isEnabled = false
            }
        } else {
            sendingEnabled = true
            findViewById<ImageView>(R.id.sendButton)?.let {
                // Send is enabled only when the text has a non-whitespace character, so "" or "  "
                // keeps it disabled even while sending is allowed.
                it.isEnabled = !findViewById<EditText>(R.id.messageInput)?.text.isNullOrBlank()
            }

            findViewById<ImageView>(R.id.pickImageButton)?.let {
                it.isEnabled = true
            }
        }
    }

}
