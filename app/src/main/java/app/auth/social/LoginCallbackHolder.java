/*
 * Turns an FCM token into a device registration: it reads the app's package info for a version
 * name, saves the token through the manager's device DAO, then sends token, device model and
 * version to the user repository on the io scheduler. The registration's result goes to
 * LoginSuccessHandler or LoginFailureHandler, which both receive this holder, the token and the
 * package info reference.
 */
package app.auth.social;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.FacebookSdk;

import app.data.repository.UserRepository;
import app.database.entity.DeviceEntity;
import app.rx.DisposableManager;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Receives the FCM token of SocialAuthManager.registerPushToken. For a non-null token, it stores a
 * DeviceEntity locally and registers the device at the backend; the outcome of the registration
 * goes to callback (true or false). A null token does nothing.
 */
public final class LoginCallbackHolder implements Consumer<String> {
    /**
     * The SocialAuthManager whose deviceDao, disposables and userController the registration uses.
     */
    public final SocialAuthManager this$0;
    public final Function1<? super Boolean, Unit> callback;

    public LoginCallbackHolder(SocialAuthManager socialAuthManager, Function1<? super Boolean, Unit> callback) {
        this.this$0 = socialAuthManager;
        this.callback = callback;
    }

    @Override
    public void accept(String fcmToken) {
        Context context = FacebookSdk.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Held in a Ref.ObjectRef so both result handlers get the same holder; it stays null when
        // the lookup fails.
        Ref.ObjectRef<PackageInfo> packageInfoRef = new Ref.ObjectRef<>();
        packageInfoRef.element = null;
        try {
            packageInfoRef.element = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (fcmToken != null) {
            SocialAuthManager manager = this.this$0;
            // Store the token locally before registering the device at the backend
            Completable insertDevice = manager.deviceDao.insert(new DeviceEntity(0L, fcmToken, 1));
            // A null Completable from insert skips the local save, but the backend registration
            // below still runs.
            if (insertDevice != null) {
                insertDevice.subscribeOn(Schedulers.io())
                        .doOnComplete(FcmTokenLogger.INSTANCE)
                        .doOnError(ErrorTraceConsumer.INSTANCE)
                        .subscribe();
            }
            DisposableManager disposableManager = manager.disposables;
            UserRepository userController = manager.userController;
            String model = Build.MODEL;
            PackageInfo packageInfo = packageInfoRef.element;
            String versionName;
            // Example: with no package info, or a null versionName, the version sent is "".
            if (packageInfo == null || (versionName = packageInfo.versionName) == null) {
                versionName = "";
            }
            Disposable subscribe = userController.registerDevice(fcmToken, model, versionName).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new LoginSuccessHandler<>(this, fcmToken, packageInfoRef), new LoginFailureHandler<>(this, fcmToken, packageInfoRef));
            // The subscription is handed to the manager's DisposableManager rather than kept here.
            disposableManager.addDisposable(subscribe);
        }
    }
}
