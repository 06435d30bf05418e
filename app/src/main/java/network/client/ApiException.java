/*
 * Carries one ApiError category; the constructor checks it with Kotlin's intrinsics and throws on
 * null.
 */
package network.client;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException {
    public final ApiError apiError;

    public ApiException(final ApiError apiError, String message) {
        Intrinsics.checkNotNullParameter(apiError, "apiError");
        this.apiError = apiError;
    }
}
