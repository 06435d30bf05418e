/*
 * Routes a failed profile update. An HTTP error's body is parsed as an ApiErrorResponse and given
 * to errorCallback, while any other throwable sends false to consumer. In both cases the throwable
 * is then published on the view model's error LiveData.
 */
package app.account.settings;

import com.google.gson.Gson;
import com.belriria.network.entities.response.error.ApiErrorResponse;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public final class SaveUserErrorConsumer<T> implements Consumer {
    public final Consumer consumer;
    public final Consumer errorCallback;
    public final ProfileSettingsViewModel viewModel;

    public SaveUserErrorConsumer(ProfileSettingsViewModel profileSettingsViewModel, Consumer errorCallback, Consumer consumer) {
        this.viewModel = profileSettingsViewModel;
        this.errorCallback = errorCallback;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ResponseBody errorBody;
        Throwable th = (Throwable) obj;
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            String str = null;
            Response<?> response = httpException.response();
            if (response != null && (errorBody = response.errorBody()) != null) {
                // ResponseBody.string reads the body once; a missing response or body leaves str
                // null.
                str = errorBody.string();
            }
            // HTTP errors carry an ApiErrorResponse body
            this.errorCallback.accept(new Gson().fromJson(str, ApiErrorResponse.class));
        } else {
            this.consumer.accept(Boolean.FALSE);
        }
        this.viewModel.error.setValue(th);
    }
}
