package app.chat.attachment;

import com.valvolor.chat.model.message.Message;

/**
 * Send callback taking a client id and the message. The state update is deferred to the
 * presenter's main handler.
 */
public final class PostMessageFunction extends t.z.c.j implements t.z.b.p {
    public PostMessageFunction(ChatPresenter chatPresenter) {
        super(2);
        this.fragment = chatPresenter;
    }

    @Override
    public Object t(Object obj, Object obj2) {
        String str = (String) obj;
        Message message = (Message) obj2;
        t.z.c.i.f(str, "clientId");
        t.z.c.i.f(message, "message");
        boolean post = this.fragment.mainHandler.post(new SentStatusRunnable(this, str, message));
        // Handler.post returns false when the message could not be queued, for example when the
        // looper is quitting.
        return (post);
    }

    public final ChatPresenter fragment;
}
