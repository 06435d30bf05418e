package app.chat.network;

/**
 * Different error types of network operations.
 *
 */
public enum ApiError {
	/**
	 * ApiException pairs one of these types with a message.
	 */
	BAD_RESPONSE, MALFORMED_JSON, SESSION_TIMEOUT, CONNECTION_TIMEOUT, SERVER_ERROR, SERVER_UNREACHABLE
}
