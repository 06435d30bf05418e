/*
 * A clickable text span that runs a supplied action on tap and styles its text from resource ids:
 * a color resource, an optional font resource and an underline flag.
 */
package app.ui.text;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickableSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final Context context;
    /**
     * A color resource id, not a color value; it is resolved through the context on every draw.
     */
    public final int textColor;
    public final Integer fontResId;
    public final boolean underlineText;

    public ActionClickableSpan(Function0<Unit> function0, Context context2, int i, Integer num, boolean z) {
        this.action = function0;
        this.context = context2;
        this.textColor = i;
        this.fontResId = num;
        this.underlineText = z;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Function0<Unit> action = this.action;
        // A null action leaves the span clickable but without effect.
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setColor(androidx.core.content.ContextCompat.getColor(this.context, this.textColor));
        // Null keeps the paint's current typeface.
        Integer num = this.fontResId;
        if (num != null) {
            textPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(this.context, num.intValue()));
        }
        textPaint.setUnderlineText(this.underlineText);
    }
}
