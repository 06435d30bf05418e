package app.ui.fade;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Chat list decoration: keeps the given spacing (px) below every message row.
 */
public final class ChatItemList extends RecyclerView.ItemDecoration {

    public final float spacing;

    public ChatItemList(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) spacing;
    }
}
