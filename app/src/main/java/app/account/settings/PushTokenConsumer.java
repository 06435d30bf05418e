package app.account.settings;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import app.database.entity.DeviceEntity;
import app.push.token.DeleteCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

/**
 * First step of account deletion. It takes the stored device list and removes the push token
 * before the account is deleted.
 */
public final class PushTokenConsumer<T> implements Consumer {
    public final ProfileSettingsViewModel viewModel;
    public final Consumer resultCallback;

    public PushTokenConsumer(ProfileSettingsViewModel profileSettingsViewModel, Consumer resultCallback) {
        this.viewModel = profileSettingsViewModel;
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        // A null or empty list, or a null token on the first device, has no push token to remove:
        // the account is deleted at once.
        if (list != null && !list.isEmpty()) {
            String str = ((DeviceEntity) CollectionsKt.first(list)).fcmToken;
            if (str != null) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                // The local token deletion is not awaited. The server call below starts at once.
                messaging.deleteToken().addOnCompleteListener(DeleteCallback.INSTANCE);
                // RefreshUserConsumer runs only on success. A failure ends the deletion as a failed
                // one (the result callback receives false).
                RefreshUserConsumer deleteStep = new RefreshUserConsumer(this);
                this.viewModel.userController.removeDevice(str).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deleteStep, new DeleteAccountErrorConsumer(deleteStep));
                return;
            }
        }
        new RefreshUserConsumer(this).accept(list);
    }
}
