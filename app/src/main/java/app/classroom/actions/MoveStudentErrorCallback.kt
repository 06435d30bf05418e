package app.classroom.actions

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belriria.network.entities.response.error.ApiErrorData
import com.belriria.network.entities.response.error.ApiErrorResponse
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class MoveStudentErrorCallback(
    private val newClassroomId: String,
    private val classroomId: String,
    private val clickListener: MoveStudentClickListener?
) : Consumer<Throwable?> {

    /**
     * Expects an HttpException whose error body parses as ApiErrorResponse. The result is 305,
     * with the data message in "moveMessage". If data or its message is null, nothing is set and
     * the activity stays open. The same holds for an error that is not an HttpException.
     */
    override fun accept(t: Throwable?) {
        val httpException: HttpException = t as? HttpException ?: return
        val responseBody: String? = httpException.response()?.errorBody()?.string()
        val errorResponse: ApiErrorResponse =
            try {
                Gson().fromJson(
                    responseBody,
                    ApiErrorResponse::class.java
                )
            } catch (e: JsonParseException) {
                null
            } ?: return
        val data: ApiErrorData? = errorResponse.data
        data?.let {
            val data_message: String? = it.message
            data_message?.let {
                clickListener!!.activity.setResult(
                    305,
                    Intent().putExtra(
                        "moveMessage",
                        it
                    )
                )
                clickListener.activity.finish()
            }
        }
    }

}
