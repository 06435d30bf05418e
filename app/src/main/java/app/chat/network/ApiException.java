package app.chat.network;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes an error that occurred during a network operation.
 */
public final class ApiException {

	/**
	 * Neither argument is stored; instances carry no state.
	 */
	public ApiException(ApiError apiError, String message) {
		Intrinsics.checkNotNullParameter(apiError, "apiError");
	}
}
