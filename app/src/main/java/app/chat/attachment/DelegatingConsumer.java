/*
 * Wraps an optional consumer and forwards each received Message to it; with a null delegate every
 * message is dropped without effect.
 */
package app.chat.attachment;

import com.valvolor.chat.model.message.Message;

public final class DelegatingConsumer<T> implements io.reactivex.functions.Consumer {
    public DelegatingConsumer(io.reactivex.functions.Consumer bVar) {
        this.delegate = bVar;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Message message = (Message) obj;
        io.reactivex.functions.Consumer bVar = this.delegate;
        if (bVar != null) {
            bVar.accept(message);
        }
    }

    public final io.reactivex.functions.Consumer delegate;
}
