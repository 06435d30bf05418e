/*
 * Callbacks for connection failures; three of them receive the server's response body as a String.
 */
package network.client;

public interface ConnectionErrorListener {
    void onTimeout();

    void onServerError(String body);

    void onMalformedResponse();

    void onServerUnreachable(String body);

    void onSessionExpired(String body);

    void onGenericError();
}
