/*
 * Two-argument callback taking a client id and the message returned for it. It posts a
 * SentStatusRunnable to the presenter's main handler and returns, as a Boolean, whether
 * Handler.post queued it.
 */
package app.chat.attachment;

import com.valvolor.chat.model.message.Message;

public final class PostMessageFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public PostMessageFunction(ChatPresenter chatPresenter) {
        super(2);
        this.fragment = chatPresenter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Message message = (Message) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "clientId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        boolean post = this.fragment.mainHandler.post(new SentStatusRunnable(this, str, message));
        return (post);
    }

    public final ChatPresenter fragment;
}
