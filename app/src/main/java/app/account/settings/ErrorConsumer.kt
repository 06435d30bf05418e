/*
 * Turns a failed request's throwable into the parsed API error body for a callback, then puts the
 * raw throwable on the view model's error LiveData.
 */
package app.account.settings

import com.google.gson.Gson
import com.belriria.network.entities.response.error.ApiErrorResponse
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class ErrorConsumer<T>(
    private val viewModel: ProfileSettingsViewModel,
    private val callback: Consumer<ApiErrorResponse>
) : Consumer<T> {

    override fun accept(t: T) {
        val error = t as Throwable
        // Only HTTP errors carry a JSON error body
        val errorBody = (error as? HttpException)?.response()?.errorBody()?.string()
        // Gson returns null for a null body, so non-HTTP errors reach the callback as null.
        val errorMessage = Gson().fromJson(errorBody, ApiErrorResponse::class.java)
        callback.accept(errorMessage)
        viewModel.errorLiveData.value = error
    }
}
