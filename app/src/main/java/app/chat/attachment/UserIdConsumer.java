/*
 * Casts each emission to MessagesReadEvent and passes its messageId to the presenter's
 * markMessageRead. A null id is skipped, and any other type throws ClassCastException.
 */
package app.chat.attachment;

import app.event.MessagesReadEvent;

public final class UserIdConsumer<T> implements io.reactivex.functions.Consumer {
    public final ChatPresenter controller;

    @Override
    public void accept(Object obj) {
        String str = ((MessagesReadEvent) obj).messageId;
        if (str != null) {
            this.controller.markMessageRead(str);
        }
    }

    public UserIdConsumer(ChatPresenter fragment) {
        this.controller = fragment;
    }
}
