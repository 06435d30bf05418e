/*
 * Turns each connection callback into an ApiException posted on AppEventBus, with one ApiError
 * kind per callback, so failures reach bus subscribers rather than the caller. ApiRepository
 * installs it as its default listener. Timeout, malformed response and generic error carry an
 * empty message; server unreachable, server error and session expiry pass on the text they
 * receive, the last one the raw error body.
 */
package app.data.repository;

import network.client.ApiError;
import network.client.ApiException;
import network.client.ConnectionErrorListener;

import app.eventbus.AppEventBus;

public final class DefaultErrorListener implements ConnectionErrorListener {
    @Override // network.client.ConnectionErrorListener
    public void onTimeout() {
        AppEventBus.post(new ApiException(ApiError.CONNECTION_TIMEOUT, ""));
    }

    @Override // network.client.ConnectionErrorListener
    public void onMalformedResponse() {
        AppEventBus.post(new ApiException(ApiError.MALFORMED_JSON, ""));
    }

    @Override // network.client.ConnectionErrorListener
    public void onGenericError() {
        AppEventBus.post(new ApiException(ApiError.NETWORK_ERROR, ""));
    }

    @Override // network.client.ConnectionErrorListener
    public void onServerUnreachable(String message) {
        AppEventBus.post(new ApiException(ApiError.SERVER_UNREACHABLE, message));
    }

    @Override // network.client.ConnectionErrorListener
    public void onServerError(String message) {
        AppEventBus.post(new ApiException(ApiError.SERVER_ERROR, message));
    }

    @Override // network.client.ConnectionErrorListener
    public void onSessionExpired(String errorBody) {
        AppEventBus.post(new ApiException(ApiError.SESSION_TIMEOUT, errorBody));
    }
}
