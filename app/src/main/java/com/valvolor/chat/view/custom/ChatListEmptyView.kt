/*
 * Inflates the chat_list_empty_view layout into this constraint layout at construction, with no
 * other state or behavior.
 */
package com.valvolor.chat.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvolor.chat.R

class ChatListEmptyView(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet) {

   init {
       inflate(context, R.layout.chat_list_empty_view, this)
   }

}
