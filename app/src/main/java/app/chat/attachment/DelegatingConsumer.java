package app.chat.attachment;

import com.valvolor.chat.model.message.Message;

/**
 * Forwards each message to the delegate. With a null delegate, messages are dropped.
 */
public final class DelegatingConsumer<T> implements io.reactivex.functions.Consumer {
    public DelegatingConsumer(g0.c.s.b bVar) {
        this.delegate = bVar;
    }

    @Override
    public void accept(Object obj) {
        Message message = (Message) obj;
        g0.c.s.b bVar = this.delegate;
        if (bVar != null) {
            bVar.g(message);
        }
    }

    public final g0.c.s.b delegate;
}
