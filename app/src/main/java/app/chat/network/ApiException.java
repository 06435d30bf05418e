package app.chat.network;

import t.z.c.Intrinsics;

/**
 * Describes an error that occurred during a network operation.
 */
public final class ApiException {

	/**
	 * Neither argument is stored; instances carry no state.
	 */
	public ApiException(ApiError apiError, String message) {
		Intrinsics.f(apiError, "apiError");
	}
}
