package app.chat.network;

/**
 * Interface for listening network events.
 */
public interface ApiErrorListener {

	/**
	 * Called when unreachable server is encountered
	 */
	void onServerUnreachable(String message);
	
	/**
	 * Called when server error is encountered
	 */
	void onServerError(String message);

	/**
	 * Called when session token has expired
	 */
	void onSessionInvalid(String message);

	/**
	 * Called when server timeout is encountered
	 */
	void onConnectionTimeout();

	/**
	 * Called when a malformed JSON error is encountered
	 */
	void onMalformedJson();
}
