/*
 * Click handler that scrolls the presenter's view to position 0 and then calls updateJumpButton
 * with both flags false.
 */
package app.chat.attachment;

import android.view.View;

public final class JumpToLatestClickListener implements View.OnClickListener {
    public JumpToLatestClickListener(ChatPresenter chatPresenter) {
        this.fragment = chatPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.view.scrollToPosition(0, false);
        this.fragment.view.updateJumpButton(false, false);
    }

    public final ChatPresenter fragment;
}
