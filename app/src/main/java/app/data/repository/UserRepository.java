/*
 * Wraps UserApi calls for the token client: current user, usage statistics, push-device
 * registration and removal, favourite lessons and settings updates. Each method builds UserApi
 * from ApiClient.getClient(getClientWithToken()) and returns the Single unsubscribed; none adds a
 * retry, so errors reach the subscriber. The three public fields are plain holders, and only
 * userSettings is written here, through setUserSettings.
 */
package app.data.repository;

import app.database.dao.TokenDao;
import app.network.api.UserApi;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.ComplexSettings;
import com.belriria.network.entities.Role;
import com.belriria.network.entities.UsageStatistics;
import com.belriria.network.entities.User;
import com.belriria.network.entities.UserSettings;
import com.belriria.network.entities.request.ComplexSettingsRequest;
import com.belriria.network.entities.request.RegisterDeviceRequest;
import com.belriria.network.entities.request.RemoveDeviceRequest;
import com.belriria.network.entities.response.AddFavoriteLessonResponse;
import com.belriria.network.entities.response.DeleteResponse;
import com.belriria.network.entities.response.UsageStatisticsResponse;

import java.util.List;

import io.reactivex.Single;

public final class UserRepository extends ApiRepository {
    public List<Role> roles;
    public UsageStatistics usageStatistics;
    public UserSettings userSettings;

    public UserRepository(TokenDao tokenDao) {
        super(tokenDao);
    }

    public final Single<User> getUser() {
        Object create = ApiClient.getClient(getClientWithToken()).create(UserApi.class);
        return ((UserApi) create).getCurrentUser();
    }

    public final Single<User> removeDevice(String fcmToken) {
        Object create = ApiClient.getClient(getClientWithToken()).create(UserApi.class);
        return ((UserApi) create).removeDevice(new RemoveDeviceRequest(fcmToken));
    }

    public final Single<UsageStatisticsResponse> getUsageStatistics() {
        Object create = ApiClient.getClient(getClientWithToken()).create(UserApi.class);
        return ((UserApi) create).getUsageStatistics();
    }

    public final Single<User> registerDevice(String fcmToken, String deviceName, String clientVersion) {
        Object create = ApiClient.getClient(getClientWithToken()).create(UserApi.class);
        // The request takes the device name first, then the fixed platform string "android", the
        // push token and the client version, which differs from this method's parameter order;
        // keep the mapping when editing either signature.
        return ((UserApi) create).registerDevice(new RegisterDeviceRequest(deviceName, "android", fcmToken, clientVersion));
    }

    public final Single<AddFavoriteLessonResponse> addFavoriteLesson(String lessonId) {
        Object create = ApiClient.getClient(getClientWithToken()).create(UserApi.class);
        // Adding and removing a favourite take the same lesson id but answer with different types:
        // AddFavoriteLessonResponse here, DeleteResponse below.
        return ((UserApi) create).addFavoriteLesson(lessonId);
    }

    public final Single<DeleteResponse> removeFavoriteLesson(String lessonId) {
        Object create = ApiClient.getClient(getClientWithToken()).create(UserApi.class);
        return ((UserApi) create).removeFavoriteLesson(lessonId);
    }

    public final Single<UserSettings> updateComplexSettings(ComplexSettings complexSettings) {
        Object create = ApiClient.getClient(getClientWithToken()).create(UserApi.class);
        // The settings are wrapped in a ComplexSettingsRequest; the UserSettings reply is not
        // stored in userSettings, so the caller must pass it to setUserSettings to keep it.
        return ((UserApi) create).updateSettings(new ComplexSettingsRequest(complexSettings));
    }

    public final void setUserSettings(UserSettings userSettings) {
        // Overwrites the held settings with no copy or null check; passing null clears them.
        this.userSettings = userSettings;
    }

    // The name the classroom settings save the complex settings under.
    public final Single<UserSettings> createUserSettings(ComplexSettings complexSettings) {
        return updateComplexSettings(complexSettings);
    }

    // The name the logout flow removes this device's push token under.
    public final Single<User> deleteFirebaseToken(String fcmToken) {
        return removeDevice(fcmToken);
    }
}
