/*
 * Handles the acknowledgement of a socket room join using the first non-null argument. On the
 * presenter's first load that argument is parsed as a ConversationMember, whose identifier becomes
 * ChatConstants.sessionId before a mode-0 JoinRunnable is posted to the main handler. Otherwise a
 * mode-1 JoinRunnable is posted.
 */
package app.chat.attachment;

import android.util.Log;

import app.chat.constants.ChatConstants;

import com.valvolor.chat.model.message.ConversationMember;

import java.util.NoSuchElementException;

public final class JoinAckListener implements io.socket.client.Ack {
    public final ChatPresenter chat;

    @Override
    public final void call(Object... objArr) {
        Log.d("Socket", "Joined to room");
        for (Object obj : objArr) {
            if (obj != null) {
                String userId;
                if (chat.isFirstLoad) {
                    com.squareup.moshi.JsonAdapter<ConversationMember> adapter = chat.memberAdapter;
                    ConversationMember member;
                    if (adapter != null && (member = parseMember(adapter, obj)) != null) {
                        userId = member.identifier;
                    } else {
                        userId = null;
                    }

                    // A missing adapter, malformed JSON or a null identifier ends the call with no
                    // session id stored and nothing posted.
                    if (userId == null) {
                        return;
                    }
                    Log.d("USERID after join: ", userId);
                    ChatConstants.sessionId = userId;

                    chat.mainHandler.post(new JoinRunnable(0, this));
                } else {
                    chat.mainHandler.post(new JoinRunnable(1, this));
                }
                return;
            }
        }
        // Reached when there are no arguments or every one is null.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    // Malformed JSON gives no member.
    private static ConversationMember parseMember(com.squareup.moshi.JsonAdapter<ConversationMember> adapter, Object obj) {
        try {
            // The argument's toString() text is parsed as JSON.
            return adapter.fromJson(obj.toString());
        } catch (java.io.IOException malformed) {
            return null;
        }
    }

    public JoinAckListener(ChatPresenter fragment) {
        this.chat = fragment;
    }

}
