package app.push.messaging;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.belriria.classroom.push.MessagingService;

import app.data.repository.UserRepository;
import app.database.entity.DeviceEntity;

import java.util.List;

import t.v.j;
import t.z.c.i;

/**
 * Decides whether the current push token needs to be registered again.
 */
public final class DeviceRegistrationHandler<T> implements g0.c.s.b<List<DeviceEntity>> {
    public final MessagingService.NewTokenHandler owner;

    @Override
    public final void g(List<DeviceEntity> list) {
        // A null or empty device list never triggers registration.
        boolean isEmpty = list == null || list.isEmpty();
        // Registers the device again when the token on record differs from the current one
        if (!isEmpty && !i.a(((DeviceEntity) j.o(list)).fcmToken, this.owner.token)) {
            UserRepository userRepository = (UserRepository) this.owner.service.userRepository.getValue();
            String str = this.owner.token;
            String str2 = Build.MODEL;
            i.b(str2, "android.os.Build.MODEL");
            PackageInfo packageInfo = (PackageInfo) this.owner.packageInfoRef.o;
            // If package info or its versionName is missing, the version is sent as an empty
            // string.
            String str3 = "";
            if (packageInfo != null) {
                String str4 = packageInfo.versionName;
                if (str4 != null) {
                    str3 = str4;
                }
            }
            userRepository.registerDevice(str, str2, str3).j(g0.c.v.a.b_4).f(g0.c.v.a.b_4).h(new TokenUpdateSuccessHandler<>(this), new TokenUpdateErrorHandler<>(this));
        }
    }

    public DeviceRegistrationHandler(MessagingService.NewTokenHandler newTokenHandler) {
        this.owner = newTokenHandler;
    }
}
