/*
 * Holds a text piece with its color, an optional click action, a font and an underline flag.
 */
package com.belriria.classroom.model

data class StringForSpan(var text:String, var textColor: Int, var actionForString: (()->Unit)? = null, var fontResId :Int? = null, var isUnderlineText : Boolean = false)
