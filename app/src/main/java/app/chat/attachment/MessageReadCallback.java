/*
 * Read-receipt ack that logs Success under MSG_READ when the first argument is non-null, otherwise
 * Fail.
 */
package app.chat.attachment;

import android.util.Log;

public final class MessageReadCallback implements io.socket.client.Ack {
    @Override
    public void call(Object... args) {
        String str = args[0] != null ? "Success" : "Fail";
        String str2 = "MSG_READ";
        Log.d(str2, str);
    }
}
