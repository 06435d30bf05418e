/*
 * A FrameLayout whose constructors all chain to one that inflates the chat_empty_view layout as
 * this frame's child.
 */
package chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belriria.classroom.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChatEmptyView extends FrameLayout {
    /**
     * Inflates chat_empty_view as a child of this frame. The context must be non-null.
     */
    public ChatEmptyView(Context context) {
        this(context, null, 0);
    }

    public ChatEmptyView(Context context, AttributeSet attributeSet, int i) {
        // The attribute set and the int are dropped here, so attributes set in XML never reach the
        // frame itself.
        super(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.chat_empty_view, this);
    }
}
