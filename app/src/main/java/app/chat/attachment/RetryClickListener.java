/*
 * Click handler that calls onDismiss on the presenter's inputClickHandler; the handler is read at
 * click time, so a handler assigned later still takes effect.
 */
package app.chat.attachment;

import android.view.View;

import app.listener.OnDismissListener;

public final class RetryClickListener implements View.OnClickListener {
    public final ChatPresenter controller;

    @Override
    public final void onClick(View view) {
        // Does nothing while no handler is set.
        OnDismissListener onDismissListener = this.controller.inputClickHandler;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public RetryClickListener(ChatPresenter chatFragment) {
        this.controller = chatFragment;
    }
}
