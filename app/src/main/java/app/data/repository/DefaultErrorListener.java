package app.data.repository;

import network.client.ApiError;
import network.client.ApiException;
import network.client.ConnectionErrorListener;

import app.eventbus.EventBus;

/**
 * Turns each connection failure into an ApiException posted on EventBus.
 */
public final class DefaultErrorListener implements ConnectionErrorListener {
    @Override // network.client.ConnectionErrorListener
    public void onTimeout() {
        // Timeout, malformed and generic errors carry an empty message; the others pass text
        // through.
        EventBus.post(new ApiException(ApiError.CONNECTION_TIMEOUT, ""));
    }

    @Override // network.client.ConnectionErrorListener
    public void onMalformedResponse() {
        EventBus.post(new ApiException(ApiError.MALFORMED_JSON, ""));
    }

    @Override // network.client.ConnectionErrorListener
    public void onGenericError() {
        EventBus.post(new ApiException(ApiError.NETWORK_ERROR, ""));
    }

    @Override // network.client.ConnectionErrorListener
    public void onServerUnreachable(String message) {
        EventBus.post(new ApiException(ApiError.SERVER_UNREACHABLE, message));
    }

    @Override // network.client.ConnectionErrorListener
    public void onServerError(String message) {
        EventBus.post(new ApiException(ApiError.SERVER_ERROR, message));
    }

    @Override // network.client.ConnectionErrorListener
    public void onSessionExpired(String errorBody) {
        // Session expiry forwards the raw error body as the message.
        EventBus.post(new ApiException(ApiError.SESSION_TIMEOUT, errorBody));
    }
}
