/*
 * Turns an Rx error into a SecurityException for the callback. When the error is an HttpException
 * whose error body parses to an IDP_ROLE_ERROR type, the callback gets SecurityFailureException;
 * in any other case it gets AuthSecurityException.
 */
package app.auth.social

import app.auth.security.AuthSecurityException
import app.auth.security.SecurityFailureException
import com.google.gson.Gson
import com.belriria.network.entities.response.error.ApiErrorResponse
import com.belriria.network.entities.response.error.ApiErrorType
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class LoginErrorHandler<T>(private val callback: (exception: SecurityException) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        val throwable: Throwable? = t as Throwable?
        var exception: SecurityException = AuthSecurityException()
        // A non-HTTP throwable fails the cast, and an unparsable body fails in Gson; both are
        // caught, so the default exception is kept.
        try {
            // The error type is read from the HTTP error body
            val errorResponse: ApiErrorResponse? = Gson().fromJson((throwable as HttpException).response()?.errorBody()?.string(), ApiErrorResponse::class.java)
            if (errorResponse?.type == ApiErrorType.IDP_ROLE_ERROR) {
                exception = SecurityFailureException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback(exception)
        // The stack trace is printed only after the callback has run.
        throwable!!.printStackTrace()
    }
}
