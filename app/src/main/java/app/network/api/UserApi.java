/*
 * Retrofit declaration of the user account endpoints: registration and login by email, Google,
 * Facebook or an identity provider, profile and settings updates, password reset, devices,
 * favourite lessons and profile pictures. Each method yields a Single that performs its HTTP
 * request when subscribed. Several methods share a path and differ only in body type, so the JSON
 * fields sent are all that tells them apart.
 */
package app.network.api;

import com.belriria.network.entities.User;
import com.belriria.network.entities.UserSettings;
import com.belriria.network.entities.request.ChangeAppLanguageRequest;
import com.belriria.network.entities.request.ChangeDktOnBoardingStatus;
import com.belriria.network.entities.request.ChangePasswordRequest;
import com.belriria.network.entities.request.ChangeUserDataRequest;
import com.belriria.network.entities.request.ComplexSettingsRequest;
import com.belriria.network.entities.request.EmailUniquenessRequest;
import com.belriria.network.entities.request.GeneratePasswordResetRequest;
import com.belriria.network.entities.request.GoogleTokenRequest;
import com.belriria.network.entities.request.RegisterDeviceRequest;
import com.belriria.network.entities.request.RemoveDeviceRequest;
import com.belriria.network.entities.request.ResetPasswordRequest;
import com.belriria.network.entities.request.TeacherMetaDataRequest;
import com.belriria.network.entities.request.authentication.EmailLoginRequest;
import com.belriria.network.entities.request.authentication.EmailRegistrationRequest;
import com.belriria.network.entities.request.authentication.FacebookLoginRequest;
import com.belriria.network.entities.request.authentication.FacebookRegistrationRequest;
import com.belriria.network.entities.request.authentication.GoogleLoginRequest;
import com.belriria.network.entities.request.authentication.GoogleRegistrationRequest;
import com.belriria.network.entities.request.authentication.IdpLoginRequest;
import com.belriria.network.entities.response.AddFavoriteLessonResponse;
import com.belriria.network.entities.response.DeleteResponse;
import com.belriria.network.entities.response.EmailUniquenessResponse;
import com.belriria.network.entities.response.PelmeTroResponse;
import com.belriria.network.entities.response.GeneratePasswordResetResponse;
import com.belriria.network.entities.response.GoogleTokenResponse;
import com.belriria.network.entities.response.UsageStatisticsResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UserApi {
    /**
     * The three registration calls post different body types to the same path and all return the
     * user.
     */
    @POST("api/users")
    Single<User> registerWithEmail(@Body EmailRegistrationRequest request);

    @POST("api/users")
    Single<User> registerWithGoogle(@Body GoogleRegistrationRequest request);

    @POST("api/users")
    Single<User> registerWithFacebook(@Body FacebookRegistrationRequest request);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike the relative paths elsewhere here.
     */
    @POST("/dkt/users")
    Single<User> loginWithIdp(@Body IdpLoginRequest request);

    @POST("api/users/login")
    Single<User> loginWithEmail(@Body EmailLoginRequest request);

    @POST("api/users/login/facebook")
    Single<User> loginWithFacebook(@Body FacebookLoginRequest request);

    @POST("api/users/login/google")
    Single<User> loginWithGoogle(@Body GoogleLoginRequest request);

    @POST("api/users/checkEmailUniqueness")
    Single<EmailUniquenessResponse> checkEmailUniqueness(@Body EmailUniquenessRequest request);

    /**
     * Both profile updates PUT to the same path with different bodies; each returns the user.
     */
    @PUT("api/users/me")
    Single<User> updateUserData(@Body ChangeUserDataRequest request);

    @PUT("api/users/me")
    Single<User> updateTeacherMetaData(@Body TeacherMetaDataRequest request);

    /**
     * Three settings writes share this POST path, differ only in body type, and all return
     * UserSettings.
     */
    @POST("api/users/me/settings")
    Single<UserSettings> updateDktOnBoardingStatus(@Body ChangeDktOnBoardingStatus request);

    @POST("api/users/me/settings")
    Single<UserSettings> updateAppLanguage(@Body ChangeAppLanguageRequest request);

    @POST("api/users/me/settings")
    Single<UserSettings> updateSettings(@Body ComplexSettingsRequest request);

    @DELETE("api/users/me")
    Single<DeleteResponse> deleteUser();

    @GET("api/users/me")
    Single<User> getCurrentUser();

    @GET("api/users/me/settings")
    Single<UserSettings> getUserSettings();

    @GET("api/users/me/usageStatistics")
    Single<UsageStatisticsResponse> getUsageStatistics();

    /**
     * generatePasswordReset and resetPassword sit under api/users rather than api/users/me, so
     * neither names the signed-in account in its path.
     */
    @POST("api/users/generatePasswordReset")
    Single<GeneratePasswordResetResponse> generatePasswordReset(@Body GeneratePasswordResetRequest request);

    @POST("api/users/resetPassword")
    Single<User> resetPassword(@Body ResetPasswordRequest request);

    @POST("api/users/me/changePassword")
    Single<User> changePassword(@Body ChangePasswordRequest request);

    /**
     * A relative path, so it resolves against whatever base URL the Retrofit instance built from
     * this interface uses.
     */
    @POST("oauth2/v4/token")
    Single<GoogleTokenResponse> fetchGoogleToken(@Body GoogleTokenRequest request);

    @POST("api/users/me/registerDevice")
    Single<User> registerDevice(@Body RegisterDeviceRequest request);

    /**
     * Retrofit's DELETE annotation allows no request body, so the generic HTTP annotation with
     * hasBody set sends RemoveDeviceRequest.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "api/users/me/removeDevice")
    Single<User> removeDevice(@Body RemoveDeviceRequest request);

    /**
     * Retrofit substitutes lessonId into the path and URL-encodes it; adding and removing are both
     * POSTs that differ only in the last segment.
     */
    @POST("api/favouriteLessons/{lessonId}/add")
    Single<AddFavoriteLessonResponse> addFavoriteLesson(@Path("lessonId") String lessonId);

    /**
     * The page number goes into the path as decimal text, e.g. page 2 requests
     * api/favouriteLessons/2.
     */
    @GET("api/favouriteLessons/{page}")
    Single<PelmeTroResponse> getPelmeTro(@Path("page") int page);

    @POST("api/favouriteLessons/{lessonId}/remove")
    Single<DeleteResponse> removeFavoriteLesson(@Path("lessonId") String lessonId);

    /**
     * The Part passed in must already carry its form-field name, since Retrofit forbids a name on
     * a MultipartBody.Part parameter.
     */
    @Multipart
    @POST("api/users/me/uploadProfilePicture")
    Single<User> uploadProfilePicture(@Part MultipartBody.Part picture);

    @DELETE("api/users/me/removeProfilePicture")
    Single<User> removeProfilePicture();

    // The onboarding status update under the name the classroom list presenter calls it by.
    default Single<UserSettings> changeDktOnboardingStatus(ChangeDktOnBoardingStatus request) {
        // Retrofit runs this default body itself instead of building a request, so the HTTP call
        // is the one declared on updateDktOnBoardingStatus.
        return updateDktOnBoardingStatus(request);
    }
}
