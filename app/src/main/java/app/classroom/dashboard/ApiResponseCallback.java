/*
 * Adapts Retrofit's callback to one Kotlin function taking a success flag and a response body, so
 * the caller handles success, HTTP errors and network failures in one place.
 */
package app.classroom.dashboard;

import okhttp3.ResponseBody;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands response.a() and response.b to the callback, in that order.
 */
public final class ApiResponseCallback implements Callback<ResponseBody> {
    public final Function2 callback;

    public ApiResponseCallback(Function2 callback) {
        this.callback = callback;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-2xx response also arrives here, giving false and, in Retrofit, a null body.
        this.callback.invoke(response.isSuccessful(), response.body());
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A network failure yields false and null, and the throwable itself is not passed on.
        this.callback.invoke(Boolean.FALSE, null);
    }
}
