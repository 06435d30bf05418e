/*
 * Makes parts of a TextView's text clickable. For each StringForSpan entry it finds the entry's
 * text in the full string and attaches an ActionClickableSpan that carries that entry's action and
 * styling, then sets the text with link handling. The interface exposes the single Highlighter
 * under several constant names and a static shortcut.
 */
package app.ui.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.belriria.classroom.model.StringForSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public interface SpanHighlighter {
   Highlighter highlighter = Highlighter.INSTANCE;
   // The same instance under the name Java callers reach it by.
   Highlighter Companion = Highlighter.INSTANCE;
   Highlighter SpanTextHelperInstance = Highlighter.INSTANCE;

   static void highlight(TextView textView, String fullString, List<StringForSpan> spannableStringList) {
       Highlighter.INSTANCE.highlight(textView, fullString, spannableStringList);
   }

    final class Highlighter {

        public static final Highlighter INSTANCE = new Highlighter();

        public final void highlight(TextView textView, String str, List<StringForSpan> list) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(str, "fullString");
            Intrinsics.checkNotNullParameter(list, "spannableStringList");
            SpannableString spannableString = new SpannableString(str);
            for (StringForSpan next : list) {
                // The entry text is compiled as a regular expression, so characters such as '.' or
                // '?' keep their regex meaning, and find() marks only the first match. For
                // example, "Terms" in "Read Terms and Terms" spans 5 to 10.
                Matcher matcher = Pattern.compile(next.getText()).matcher(str);
                if (matcher.find()) {
                    Log.d("MATCHER-->", "Clickable String Found");
                    int start = matcher.start();
                    int end = matcher.end();
                    Context context = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "textView.context");
                    spannableString.setSpan(new ActionClickableSpan(next.getActionForString(), context, next.getTextColor(), next.getFontResId(), next.isUnderlineText()), start, end, 0);
                } else {
                    Log.d("MATCHER-->", "Clickable String Not Found");
                }
            }
            // LinkMovementMethod routes taps to the spans' onClick, and highlight color 0 makes a
            // pressed span's background transparent.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
            textView.setText(spannableString);
        }
    }
}
