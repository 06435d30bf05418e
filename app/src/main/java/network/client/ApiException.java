package network.client;

import t.z.c.Intrinsics;

/**
 * Wraps one ApiError category, which must be supplied.
 */
public final class ApiException {
    public final ApiError apiError;

    public ApiException(final ApiError apiError, String message) {
        Intrinsics.f(apiError, "apiError");
        this.apiError = apiError;
    }
}
