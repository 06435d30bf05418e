/*
 * Stand-in for the app's backend (not the real service): the chat socket, a socket.io server (netty-socketio) with the
 * events the app's chat uses: joinRequest, messageRead and newMessage from the client; messageReceived,
 * onAttachmentUploaded and onMessageDeleted to it.
 */
package stubs.server;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ChatSocket {
    private final Store store;
    private final SocketIOServer server;
    /** member id of each connected client */
    private final Map<SocketIOClient, String> members = new HashMap<>();

    ChatSocket(Store store, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // A missing, empty or unknown key (a deleted account's too) is refused at the handshake.
        config.setAuthorizationListener(data -> new AuthorizationResult(store.userByKey(key(data)) != null));
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            synchronized (members) {
                members.put(client, store.userByKey(key(client.getHandshakeData())).get("_id").getAsString());
            }
        });
        server.addDisconnectListener(client -> {
            synchronized (members) {
                members.remove(client);
            }
        });
        server.addEventListener("joinRequest", Object.class, (client, data, ack) -> {
            String conversationId = json(data).get("conversationId").getAsString();
            client.joinRoom(conversationId);
            ack.sendAckData(store.member(member(client)).toString());
        });
        server.addEventListener("messageRead", Object.class, (client, data, ack) -> {
            JsonObject read = json(data);
            String conversationId = read.get("conversationId").getAsString();
            String messageId = read.get("messageId").getAsString();
            synchronized (store) {
                // the read message's time: what is newer counts as unseen, even after that message is deleted
                for (JsonObject m : store.messages.getOrDefault(conversationId, new ArrayList<>())) {
                    if (messageId.equals(m.get("_id").getAsString())) {
                        store.lastRead.computeIfAbsent(conversationId, k -> new HashMap<>())
                                .put(member(client), m.get("createdAt").getAsString());
                    }
                }
            }
            ack.sendAckData("ok");
        });
        server.addEventListener("newMessage", Object.class, (client, data, ack) -> {
            JsonObject m = json(data);
            String conversationId = m.get("conversationId").getAsString();
            m.addProperty("_id", store.newId());
            m.addProperty("createdAt", Store.now());
            m.addProperty("status", "SENT");
            m.add("sender", store.member(member(client)));
            synchronized (store) {
                store.messages.computeIfAbsent(conversationId, k -> new ArrayList<>()).add(m);
            }
            JsonObject acknowledgement = new JsonObject();
            acknowledgement.add("clientId", m.get("clientId"));
            acknowledgement.add("message", m);
            ack.sendAckData(acknowledgement.toString());
            broadcast(conversationId, "messageReceived", m, member(client));
        });
        server.start();
    }

    /** The key the client connects with: query token or apiKey, else header x-api-key. */
    private static String key(HandshakeData data) {
        String key = data.getSingleUrlParam("token");
        if (key == null) {
            key = data.getSingleUrlParam("apiKey");
        }
        return key != null ? key : data.getHttpHeaders().get("x-api-key");
    }

    private String member(SocketIOClient client) {
        synchronized (members) {
            return members.get(client);
        }
    }

    private static JsonObject json(Object data) {
        String text = data instanceof String ? (String) data : new Gson().toJson(data);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Sends the event to everyone in the conversation's room but the given member (null: to all). */
    void broadcast(String conversationId, String event, JsonObject payload, String exceptMember) {
        for (SocketIOClient client : server.getRoomOperations(conversationId).getClients()) {
            if (exceptMember == null || !exceptMember.equals(member(client))) {
                client.sendEvent(event, payload.toString());
            }
        }
    }

    void stop() {
        server.stop();
    }
}
