/*
 * Click handler that scrolls the presenter's view to position 0; unlike JumpToLatestClickListener,
 * it does not call updateJumpButton.
 */
package app.chat.attachment;

import android.view.View;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public ScrollToTopClickListener(ChatPresenter chatPresenter) {
        this.fragment = chatPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.view.scrollToPosition(0, false);
    }

    public final ChatPresenter fragment;
}
