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

import g0.c.k;

import j0.b0;

import m0.k0.a;
import m0.k0.b;
import m0.k0.e_2;
import m0.k0.g;
import m0.k0.j;
import m0.k0.m;
import m0.k0.n;
import m0.k0.o;
import m0.k0.q;

/**
 * Several routes share one path and differ only in request body type, so each body class must
 * match what its endpoint expects.
 */
public interface UserApi {
    /**
     * Email, Google and Facebook registration all use this path; only the body type tells them
     * apart.
     */
    @m("api/users")
    k<User> registerWithEmail(@a EmailRegistrationRequest request);

    @m("api/users")
    k<User> registerWithGoogle(@a GoogleRegistrationRequest request);

    @m("api/users")
    k<User> registerWithFacebook(@a FacebookRegistrationRequest request);

    /**
     * Unlike every other path here, this one begins with a slash and sits outside the api prefix.
     */
    @m("/dkt/users")
    k<User> loginWithIdp(@a IdpLoginRequest request);

    /**
     * Email login has its own path, while Facebook and Google logins use their own sub-paths.
     */
    @m("api/users/login")
    k<User> loginWithEmail(@a EmailLoginRequest request);

    @m("api/users/login/facebook")
    k<User> loginWithFacebook(@a FacebookLoginRequest request);

    @m("api/users/login/google")
    k<User> loginWithGoogle(@a GoogleLoginRequest request);

    @m("api/users/checkEmailUniqueness")
    k<EmailUniquenessResponse> checkEmailUniqueness(@a EmailUniquenessRequest request);

    /**
     * Shares api/users/me with updateTeacherMetaData; the two differ only in the body sent and
     * return the same User.
     */
    @n("api/users/me")
    k<User> updateUserData(@a ChangeUserDataRequest request);

    @n("api/users/me")
    k<User> updateTeacherMetaData(@a TeacherMetaDataRequest request);

    /**
     * Three settings updates use this one path, each with a different body, and all return
     * UserSettings.
     */
    @m("api/users/me/settings")
    k<UserSettings> updateDktOnBoardingStatus(@a ChangeDktOnBoardingStatus request);

    @m("api/users/me/settings")
    k<UserSettings> updateAppLanguage(@a ChangeAppLanguageRequest request);

    @m("api/users/me/settings")
    k<UserSettings> updateSettings(@a ComplexSettingsRequest request);

    /**
     * Same path as getCurrentUser; only the annotation separates deleting the account from
     * fetching it.
     */
    @b("api/users/me")
    k<DeleteResponse> deleteUser();

    @e_2("api/users/me")
    k<User> getCurrentUser();

    @e_2("api/users/me/settings")
    k<UserSettings> getUserSettings();

    @e_2("api/users/me/usageStatistics")
    k<UsageStatisticsResponse> getUsageStatistics();

    /**
     * Starts a reset; resetPassword below completes it and returns a User.
     */
    @m("api/users/generatePasswordReset")
    k<GeneratePasswordResetResponse> generatePasswordReset(@a GeneratePasswordResetRequest request);

    @m("api/users/resetPassword")
    k<User> resetPassword(@a ResetPasswordRequest request);

    @m("api/users/me/changePassword")
    k<User> changePassword(@a ChangePasswordRequest request);

    /**
     * This path has no api prefix, unlike the other user routes, and returns a token response.
     */
    @m("oauth2/v4/token")
    k<GoogleTokenResponse> fetchGoogleToken(@a GoogleTokenRequest request);

    @m("api/users/me/registerDevice")
    k<User> registerDevice(@a RegisterDeviceRequest request);

    /**
     * Declared as DELETE with hasBody = true, so the RemoveDeviceRequest travels in the body of a
     * DELETE.
     */
    @g(hasBody = true, method = "DELETE", path = "api/users/me/removeDevice")
    k<User> removeDevice(@a RemoveDeviceRequest request);

    /**
     * lessonId is placed into the path segment, as it is for removeFavoriteLesson.
     */
    @m("api/favouriteLessons/{lessonId}/add")
    k<AddFavoriteLessonResponse> addFavoriteLesson(@q("lessonId") String lessonId);

    /**
     * page fills a path segment, not a query parameter.
     */
    @e_2("api/favouriteLessons/{page}")
    k<PelmeTroResponse> getPelmeTro(@q("page") int page);

    @m("api/favouriteLessons/{lessonId}/remove")
    k<DeleteResponse> removeFavoriteLesson(@q("lessonId") String lessonId);

    /**
     * The picture is the only argument; the result is the updated User.
     */
    @j
    @m("api/users/me/uploadProfilePicture")
    k<User> uploadProfilePicture(@o b0.b picture);

    @b("api/users/me/removeProfilePicture")
    k<User> removeProfilePicture();
}
