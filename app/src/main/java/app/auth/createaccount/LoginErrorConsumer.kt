package app.auth.createaccount

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belriria.network.entities.response.error.ApiErrorResponse
import io.reactivex.functions.Consumer as b
import retrofit2.HttpException

class LoginErrorConsumer<U> (
    val presenter: CreateAccountViewModel,
    val delegate: b<U>
): b<Throwable> {
    override fun accept(throwable: Throwable?) {
        val exception = (throwable as? HttpException)
        // When present, the error body is parsed as ApiErrorResponse and passed on before the raw throwable
        // reaches errorLiveData.
        val errorJson = exception?.response()?.errorBody()?.string()
        val apiError = try { Gson().fromJson(errorJson, ApiErrorResponse::class.java) } catch (e: JsonParseException) { null }
        delegate.accept((apiError ?: ApiErrorResponse()) as U)
        presenter.errorLiveData.postValue(throwable)
    }
}
