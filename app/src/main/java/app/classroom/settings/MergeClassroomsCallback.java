package app.classroom.settings;

/**
 * Forwards the response's a() and b to callback.t. The failure method b reports false and a
 * null body to the callback.
 */
public final class MergeClassroomsCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

    public final kotlin.jvm.functions.Function2 callback;

    public MergeClassroomsCallback(final kotlin.jvm.functions.Function2 callback) {

        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call,
                  retrofit2.Response<okhttp3.ResponseBody> response) {

        final kotlin.jvm.functions.Function2 onResult = this.callback;
        onResult.invoke(response.isSuccessful(), response.body());
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable throwable) {
        this.callback.invoke(Boolean.FALSE, null);
    }
}
