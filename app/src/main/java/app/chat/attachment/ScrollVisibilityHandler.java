package app.chat.attachment;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called on every scroll of the list with the last visible position: the jump-to-latest button
 * shows while the newest message (position 0) is out of view.
 */
public final class ScrollVisibilityHandler extends Lambda implements Function1 {
    public final ChatPresenter presenter;

    public ScrollVisibilityHandler(ChatPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object lastVisiblePosition) {
        LinearLayoutManager layoutManager = this.presenter.layoutManager;
        if (layoutManager != null) {
            this.presenter.view.updateJumpButton(layoutManager.findFirstVisibleItemPosition() > 0, true);
        }
        return Unit.INSTANCE;
    }
}
