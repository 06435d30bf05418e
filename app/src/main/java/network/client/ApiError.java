/*
 * Categories of API failure, from bad or malformed responses to network and server errors.
 */
package network.client;

public enum ApiError {
    BAD_RESPONSE,
    MALFORMED_JSON,
    SESSION_TIMEOUT,
    CONNECTION_TIMEOUT,
    SERVER_ERROR,
    SERVER_UNREACHABLE,
    NETWORK_ERROR
}
