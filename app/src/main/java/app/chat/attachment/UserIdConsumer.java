package app.chat.attachment;

import app.event.MessagesReadEvent;

public final class UserIdConsumer<T> implements g0.c.s.b {
    public final ChatFragment2 controller;

    @Override
    public void g(Object obj) {
        // The argument must be a MessagesReadEvent, or the cast throws; a null id is ignored.
        String str = ((MessagesReadEvent) obj).messageId;
        if (str != null) {
            this.controller.markMessageRead(str);
        }
    }

    public UserIdConsumer(ChatFragment2 fragment) {
        this.controller = fragment;
    }
}
