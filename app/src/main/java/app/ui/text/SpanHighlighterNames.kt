package app.ui.text

import android.widget.TextView
import com.belriria.classroom.model.StringForSpan

// The Kotlin parameter names BaseDialog uses for the Java SpanHighlighter.Highlighter.highlight
// (Java methods take no named arguments); forwards to the member.
fun SpanHighlighter.Highlighter.highlight(textView: TextView, message: String, multiText: List<StringForSpan>) =
    highlight(textView, message, multiText)
