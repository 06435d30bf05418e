/*
 * Handles the stored device list for the push token. When there is no record, or the first
 * record's token differs from the owner's current token, it registers the device. Registration
 * goes through UserRepository with the token, the device model and the app version name. The
 * request subscribes and observes on the io scheduler, and both outcome handlers clear the
 * service's disposables.
 */
package app.push.messaging;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.belriria.classroom.push.MessagingService;

import app.data.repository.UserRepository;
import app.database.entity.DeviceEntity;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRegistrationHandler<T> implements io.reactivex.functions.Consumer<List<DeviceEntity>> {
    public final MessagingService.NewTokenHandler owner;

    @Override
    public final void accept(List<DeviceEntity> list) {
        // A null or empty device list always triggers registration.
        boolean isEmpty = list == null || list.isEmpty();
        // Registers the device when no record exists or the token on record differs from the current one
        if (isEmpty || !Intrinsics.areEqual(((DeviceEntity) CollectionsKt.first(list)).fcmToken, this.owner.token)) {
            // The repository is taken from the service's settingsProvider and cast, so that
            // provider must yield a UserRepository.
            UserRepository userRepository = (UserRepository) this.owner.service.settingsProvider.getValue();
            String str = this.owner.token;
            String str2 = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(str2, "android.os.Build.MODEL");
            PackageInfo packageInfo = (PackageInfo) this.owner.packageInfoRef.element;
            // The version name falls back to an empty string when package info or its versionName
            // is null. For example, a missing PackageInfo sends "".
            String str3 = "";
            if (packageInfo != null) {
                String str4 = packageInfo.versionName;
                if (str4 != null) {
                    str3 = str4;
                }
            }
            // Only the first list element is compared, so a token "A" on record against a current
            // "B" registers, while equal tokens skip this call.
            userRepository.registerDevice(str, str2, str3).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new TokenUpdateSuccessHandler<>(this), new TokenUpdateErrorHandler<>(this));
        }
    }

    public DeviceRegistrationHandler(MessagingService.NewTokenHandler newTokenHandler) {
        this.owner = newTokenHandler;
    }
}
