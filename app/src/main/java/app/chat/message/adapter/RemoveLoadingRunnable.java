package app.chat.message.adapter;

import com.valvolor.chat.model.message.Message;

import java.util.List;

import g0.c.t.j.c;
import t.v.j;

public final class RemoveLoadingRunnable implements Runnable {
    public final MessageAdapter adapter;

    // drops the trailing empty placeholder item, if there is one
    @Override
    public final void run() {
        // The flag flips even when no placeholder is removed.
        this.adapter.showLoading ^= true;
        // The isEmpty check runs first, so j.x is never reached with an empty list.
        if (!this.adapter.messages.isEmpty() && j.x(this.adapter.messages) == null) {
            List<Message> messages = this.adapter.messages;
            messages.remove(c.Z0(messages));
            this.adapter.a_5.b();
        }
    }

    public RemoveLoadingRunnable(MessageAdapter adapter) {
        this.adapter = adapter;
    }
}
